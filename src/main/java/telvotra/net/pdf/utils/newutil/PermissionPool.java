/*
 * Defines int codes 0 to 26 for runtime-checked and Wi-Fi permissions, ordered by permission
 * group. It also defines two source-retained annotations. PermissionCode limits an int parameter
 * to those codes. PermissionName limits a String parameter to Manifest.permission names. Both
 * exist only for lint checks and are gone at runtime. The class holds no mapping between a code
 * and its name. PermissionName also allows GET_ACCOUNTS_PRIVILEGED, which has no int code.
 */
package telvotra.net.pdf.utils.newutil;

import android.Manifest;
import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 调用新的危险权限的列表
 */
public class PermissionPool {
    /**
     * Permission group: android.permission-group.CONTACTS:
     * android.permission.WRITE_CONTACTS 写联系人
     * android.permission.GET_ACCOUNTS 通过一个账户组从Google获取相关账号信息
     * android.permission.READ_CONTACTS 读联系人
     */
    public static final int WRITE_CONTACTS = 0;
    /**
     * Codes are consecutive from 0, so each is unique and together they cover 0 to 26 with no
     * gaps.
     */
    public static final int GET_ACCOUNTS = 1;
    public static final int READ_CONTACTS = 2;
    /**
     * Permission group: android.permission-group.PHONE:
     * android.permission.READ_CALL_LOG 读通话记录
     * android.permission.READ_PHONE_STATE 读电话状态
     * android.permission.CALL_PHONE 拨打电话
     * android.permission.WRITE_CALL_LOG 写通话记录
     * android.permission.USE_SIP 收发sip信息
     * android.permission.PROCESS_OUTGOING_CALLS 处理拨出电话
     * android.permission.ADD_VOICEMAIL 添加语音信箱
     */
    public static final int READ_CALL_LOG = 3;
    /**
     * The phone group continues at 3 to 9. A new permission needs the next free value, 27, plus an
     * entry in PermissionCode, or lint will reject it.
     */
    public static final int READ_PHONE_STATE = 4;
    public static final int CALL_PHONE = 5;
    public static final int WRITE_CALL_LOG = 6;
    public static final int USE_SIP = 7;
    public static final int PROCESS_OUTGOING_CALLS = 8;
    public static final int ADD_VOICEMAIL = 9;
    /**
     * Permission group: android.permission-group.CALENDAR:
     * android.permission.READ_CALENDAR 读日历活动
     * android.permission.WRITE_CALENDAR 写日历活动
     */
    public static final int READ_CALENDAR = 10;
    /**
     * The calendar group takes 10 and 11, followed by camera at 12 and sensors at 13.
     */
    public static final int WRITE_CALENDAR = 11;
    /**
     * Permission group: android.permission-group.CAMERA:
     * android.permission.CAMERA 摄像头
     */
    public static final int CAMERA = 12;
    /**
     * Permission group: android.permission-group.SENSORS:
     * android.permission.BODY_SENSORS 获取传感器数据
     */
    public static final int BODY_SENSORS = 13;
    /**
     * Permission group: android.permission-group.LOCATION:
     * android.permission.ACCESS_FINE_LOCATION 访问精细定位
     * android.permission.ACCESS_COARSE_LOCATION 访问粗略定位
     */
    public static final int ACCESS_FINE_LOCATION = 14;
    /**
     * The location group takes 14 and 15, fine before coarse.
     */
    public static final int ACCESS_COARSE_LOCATION = 15;
    /**
     * Permission group: android.permission-group.STORAGE:
     * android.permission.READ_EXTERNAL_STORAGE 读取共享存储数据
     * android.permission.WRITE_EXTERNAL_STORAGE 写入共享存储数据
     */
    public static final int READ_EXTERNAL_STORAGE = 16;
    /**
     * The storage group takes 16 and 17. FileDisplayUtils requests these two permissions by their
     * string names, not these codes.
     */
    public static final int WRITE_EXTERNAL_STORAGE = 17;
    /**
     * Permission group: android.permission-group.MICROPHONE
     * android.permission.RECORD_AUDIO 录音
     */
    public static final int RECORD_AUDIO = 18;
    /**
     * Permission group: android.permission-group.SMS:
     * android.permission.READ_SMS 读取短信内容
     * android.permission.RECEIVE_WAP_PUSH 接收WAP PUSH信息
     * android.permission.RECEIVE_MMS 接收彩信
     * android.permission.RECEIVE_SMS 接收短信
     * android.permission.SEND_SMS 发送短信
     */
    public static final int READ_SMS = 19;
    /**
     * The SMS group runs from 19 to 23, after audio at 18.
     */
    public static final int RECEIVE_WAP_PUSH = 20;
    public static final int RECEIVE_MMS = 21;
    public static final int RECEIVE_SMS = 22;
    public static final int SEND_SMS = 23;

    /**
     * Permission group: 正常授权
     * android.permission.ACCESS_WIFI_STATE 获得wifi状态
     * android.permission.CHANGE_WIFI_STATE 改变wifi状态
     * android.permission.CHANGE_WIFI_MULTICAST_STATE 允许使用广播包方式的多播
     */
    public static final int ACCESS_WIFI_STATE = 24;
    /**
     * In Android, the three Wi-Fi permissions use normal protection and are granted at install,
     * yet they share this code space and appear in both annotations.
     */
    public static final int CHANGE_WIFI_STATE = 25;
    public static final int CHANGE_WIFI_MULTICAST_STATE = 26;



    /**
     * 权限使用code
     */
    @IntDef({WRITE_CONTACTS, GET_ACCOUNTS, READ_CONTACTS
            , READ_CALL_LOG, READ_PHONE_STATE, CALL_PHONE, WRITE_CALL_LOG, USE_SIP, PROCESS_OUTGOING_CALLS, ADD_VOICEMAIL
            , READ_CALENDAR, WRITE_CALENDAR, CAMERA, BODY_SENSORS, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
            , READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, READ_SMS, RECEIVE_WAP_PUSH, RECEIVE_MMS, RECEIVE_SMS
            , SEND_SMS, ACCESS_WIFI_STATE, CHANGE_WIFI_STATE, CHANGE_WIFI_MULTICAST_STATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionCode {
    }


    /**
     * 权限名称
     */
    @StringDef({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.BODY_SENSORS, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.GET_ACCOUNTS_PRIVILEGED, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_MMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECORD_AUDIO, Manifest.permission.SEND_SMS, Manifest.permission.USE_SIP, Manifest.permission.WRITE_CALENDAR, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionName {
    }
}
