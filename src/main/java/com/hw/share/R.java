package com.hw.share;

public final class R {
    public static final class color {
        public static final int umeng_socialize_color_group = 0x7f050095;
        public static final int umeng_socialize_comments_bg = 0x7f050096;
        public static final int umeng_socialize_divider = 0x7f050097;
        public static final int umeng_socialize_edit_bg = 0x7f050098;
        public static final int umeng_socialize_grid_divider_line = 0x7f050099;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f05009a;
        public static final int umeng_socialize_list_item_textcolor = 0x7f05009b;
        public static final int umeng_socialize_shareactivity = 0x7f05009c;
        public static final int umeng_socialize_shareactivitydefault = 0x7f05009d;
        public static final int umeng_socialize_text_friends_list = 0x7f05009e;
        public static final int umeng_socialize_text_share_content = 0x7f05009f;
        public static final int umeng_socialize_text_time = 0x7f0500a0;
        public static final int umeng_socialize_text_title = 0x7f0500a1;
        public static final int umeng_socialize_text_ucenter = 0x7f0500a2;
        public static final int umeng_socialize_ucenter_bg = 0x7f0500a3;
        public static final int umeng_socialize_web_bg = 0x7f0500a4;
    }
    public static final class dimen {
        public static final int alphabet_size = 0x7f06004b;
        public static final int umeng_socialize_pad_window_height = 0x7f0600ea;
        public static final int umeng_socialize_pad_window_width = 0x7f0600eb;
    }
    public static final class string {
        public static final int app_name = 0x7f0e001d;
        public static final int umeng_example_home_btn_plus = 0x7f0e0079;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0e007a;
        public static final int umeng_socialize_content_hint = 0x7f0e007b;
        public static final int umeng_socialize_female = 0x7f0e007c;
        public static final int umeng_socialize_mail = 0x7f0e007d;
        public static final int umeng_socialize_male = 0x7f0e007e;
        public static final int umeng_socialize_send_btn_str = 0x7f0e007f;
        public static final int umeng_socialize_share = 0x7f0e0080;
        public static final int umeng_socialize_sina = 0x7f0e0081;
        public static final int umeng_socialize_sms = 0x7f0e0082;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0e0083;
        public static final int umeng_socialize_text_alipay_key = 0x7f0e0084;
        public static final int umeng_socialize_text_dingding_key = 0x7f0e0085;
        public static final int umeng_socialize_text_douban_key = 0x7f0e0086;
        public static final int umeng_socialize_text_dropbox_key = 0x7f0e0087;
        public static final int umeng_socialize_text_evernote_key = 0x7f0e0088;
        public static final int umeng_socialize_text_facebook_key = 0x7f0e0089;
        public static final int umeng_socialize_text_facebookmessager_key = 0x7f0e008a;
        public static final int umeng_socialize_text_flickr_key = 0x7f0e008b;
        public static final int umeng_socialize_text_foursquare_key = 0x7f0e008c;
        public static final int umeng_socialize_text_googleplus_key = 0x7f0e008d;
        public static final int umeng_socialize_text_instagram_key = 0x7f0e008e;
        public static final int umeng_socialize_text_kakao_key = 0x7f0e008f;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0e0090;
        public static final int umeng_socialize_text_line_key = 0x7f0e0091;
        public static final int umeng_socialize_text_linkedin_key = 0x7f0e0092;
        public static final int umeng_socialize_text_more_key = 0x7f0e0093;
        public static final int umeng_socialize_text_pinterest_key = 0x7f0e0094;
        public static final int umeng_socialize_text_pocket_key = 0x7f0e0095;
        public static final int umeng_socialize_text_qq_key = 0x7f0e0096;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0e0097;
        public static final int umeng_socialize_text_renren_key = 0x7f0e0098;
        public static final int umeng_socialize_text_sina_key = 0x7f0e0099;
        public static final int umeng_socialize_text_tencent_key = 0x7f0e009a;
        public static final int umeng_socialize_text_tumblr_key = 0x7f0e009b;
        public static final int umeng_socialize_text_twitter_key = 0x7f0e009c;
        public static final int umeng_socialize_text_vkontakte_key = 0x7f0e009d;
        public static final int umeng_socialize_text_waitting_share = 0x7f0e009e;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0e009f;
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0e00a0;
        public static final int umeng_socialize_text_weixin_key = 0x7f0e00a1;
        public static final int umeng_socialize_text_wenxin_fav = 0x7f0e00a2;
        public static final int umeng_socialize_text_whatsapp_key = 0x7f0e00a3;
        public static final int umeng_socialize_text_ydnote_key = 0x7f0e00a4;
        public static final int umeng_socialize_text_yixin_key = 0x7f0e00a5;
        public static final int umeng_socialize_text_yixincircle_key = 0x7f0e00a6;
    }
    public static final class style {
        public static final int ACPLDialog = 0x7f0f0000;
        public static final int Theme_UMDefault = 0x7f0f012f;
        public static final int Theme_UMDialog = 0x7f0f0130;
        public static final int umeng_socialize_action_bar_item_im = 0x7f0f0194;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f0f0195;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f0f0196;
        public static final int umeng_socialize_divider = 0x7f0f0197;
        public static final int umeng_socialize_edit_padding = 0x7f0f0198;
        public static final int umeng_socialize_list_item = 0x7f0f0199;
        public static final int umeng_socialize_popup_dialog = 0x7f0f019a;
    }
}
