package telvotra.net.pdf.utils;

import android.os.Environment;

/**
 * 文件保存路径
 */
public class ContantPath {
    //导出文件的保存目录
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/PDFConverter/";
    //保存到图库的二维码目录
    public static final String HAND_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/DCIM/PDFConverter/";
}
