package com.miteno.framework;

public final class R {
    public static final class attr {
        public static final int activeColor=0x7f010025;
        public static final int activeRadius=0x7f01002d;
        public static final int activeType=0x7f01002b;
        public static final int border_color=0x7f01002f;
        public static final int border_inside_color=0x7f010114;
        public static final int border_outside_color=0x7f010115;
        public static final int border_thickness=0x7f010113;
        public static final int border_width=0x7f01002e;
        public static final int centered=0x7f010028;
        public static final int circleSeparation=0x7f01002c;
        public static final int dividerWidth=0x7f01003d;
        public static final int fadeOut=0x7f010029;
        public static final int fromDeg=0x7f010071;
        public static final int inactiveColor=0x7f010026;
        public static final int inactiveType=0x7f01002a;
        public static final int max=0x7f010047;
        public static final int numberProgressBarStyle=0x7f010100;
        public static final int pivotX=0x7f010073;
        public static final int pivotY=0x7f010074;
        public static final int progress=0x7f010046;
        public static final int progress_reached_bar_height=0x7f01004a;
        public static final int progress_reached_color=0x7f010049;
        public static final int progress_text_color=0x7f01004d;
        public static final int progress_text_offset=0x7f01004e;
        public static final int progress_text_size=0x7f01004c;
        public static final int progress_text_visibility=0x7f01004f;
        public static final int progress_unreached_bar_height=0x7f01004b;
        public static final int progress_unreached_color=0x7f010048;
        public static final int radius=0x7f010027;
        public static final int ratio=0x7f010065;
        public static final int rollType=0x7f010070;
        public static final int rv_alpha=0x7f010066;
        public static final int rv_centered=0x7f01006b;
        public static final int rv_color=0x7f01006a;
        public static final int rv_framerate=0x7f010067;
        public static final int rv_rippleDuration=0x7f010068;
        public static final int rv_ripplePadding=0x7f01006d;
        public static final int rv_type=0x7f01006c;
        public static final int rv_zoom=0x7f01006e;
        public static final int rv_zoomDuration=0x7f010069;
        public static final int rv_zoomScale=0x7f01006f;
        public static final int sidebuffer=0x7f010112;
        public static final int toDeg=0x7f010072;
    }
    public static final class color {
        public static final int black=0x7f0b000c;
        public static final int btntextcolor=0x7f0b0014;
        public static final int grey_7f=0x7f0b0034;
        public static final int page_back=0x7f0b004f;
        public static final int reveal_color=0x7f0b005a;
        public static final int rippelColor=0x7f0b005b;
        public static final int transparent=0x7f0b006a;
        public static final int transparent_black=0x7f0b006d;
        public static final int transparent_black_70=0x7f0b006e;
        public static final int transparent_white=0x7f0b006f;
        public static final int white=0x7f0b0072;
    }
    public static final class dimen {
        public static final int divider_width=0x7f070045;
        public static final int font_size_30=0x7f070050;
        public static final int lineSpaceExtra=0x7f07005d;
    }
    public static final class drawable {
        public static final int bg=0x7f020041;
        public static final int check_left_btn=0x7f020058;
        public static final int check_right_btn=0x7f020059;
        public static final int check_single_btn=0x7f02005b;
        public static final int icon_no_discount=0x7f020097;
        public static final int left_btn=0x7f0200bd;
        public static final int left_btn_select=0x7f0200be;
        public static final int loading=0x7f0200c0;
        public static final int progress_hud_bg=0x7f0200d0;
        public static final int right_btn=0x7f0200d7;
        public static final int right_btn_select=0x7f0200d8;
        public static final int scroll_bar=0x7f0200dc;
        public static final int single_btn=0x7f0200e2;
        public static final int single_btn_select=0x7f0200e3;
        public static final int spinner_0=0x7f0200e7;
        public static final int spinner_1=0x7f0200e8;
        public static final int spinner_10=0x7f0200e9;
        public static final int spinner_11=0x7f0200ea;
        public static final int spinner_2=0x7f0200eb;
        public static final int spinner_3=0x7f0200ec;
        public static final int spinner_4=0x7f0200ed;
        public static final int spinner_5=0x7f0200ee;
        public static final int spinner_6=0x7f0200ef;
        public static final int spinner_7=0x7f0200f0;
        public static final int spinner_8=0x7f0200f1;
        public static final int spinner_9=0x7f0200f2;
        public static final int toast_black_bg=0x7f0200fc;
        public static final int toast_error_bg=0x7f0200fd;
        public static final int xlistview_arrow=0x7f020106;
    }
    public static final class id {
        public static final int cancel_btn=0x7f0c018c;
        public static final int confirm_btn=0x7f0c0190;
        public static final int doubleRipple=0x7f0c002e;
        public static final int fill=0x7f0c0016;
        public static final int invisible=0x7f0c0023;
        public static final int layout=0x7f0c018a;
        public static final int loading_image=0x7f0c0248;
        public static final int message=0x7f0c018b;
        public static final int my_no_data_text=0x7f0c0249;
        public static final int my_toast_text=0x7f0c024a;
        public static final int neutral_btn=0x7f0c018e;
        public static final int rectangle=0x7f0c002f;
        public static final int second_line=0x7f0c018f;
        public static final int simpleRipple=0x7f0c0030;
        public static final int single_line=0x7f0c018d;
        public static final int spinnerImageView=0x7f0c0251;
        public static final int stroke=0x7f0c0017;
        public static final int title=0x7f0c0048;
        public static final int visible=0x7f0c0024;
        public static final int x=0x7f0c0031;
        public static final int y=0x7f0c0032;
        public static final int z=0x7f0c0033;
    }
    public static final class layout {
        public static final int customdialog=0x7f040044;
        public static final int my_loading_dialog=0x7f040079;
        public static final int my_no_data=0x7f04007a;
        public static final int my_toast=0x7f04007b;
        public static final int progress_dialog=0x7f040084;
    }
    public static final class style {
        public static final int ProgressDialog=0x7f08009c;
        public static final int loading_dialog=0x7f080142;
        public static final int my_dialog=0x7f080143;
    }
    public static final class string {
        public static final int SD_error=0x7f060013;
        public static final int app_name=0x7f060019;
        public static final int cancel=0x7f06001c;
        public static final int cellphone_invalid=0x7f06001d;
        public static final int confirm=0x7f06001e;
        public static final int dismiss=0x7f060020;
        public static final int download_complete=0x7f060021;
        public static final int download_failed=0x7f060022;
        public static final int download_stoped=0x7f060023;
        public static final int download_update_complete=0x7f060024;
        public static final int download_update_failed=0x7f060025;
        public static final int download_update_stoped=0x7f060026;
        public static final int downloading=0x7f060027;
        public static final int downloading_update=0x7f060028;
        public static final int error_responded=0x7f060029;
        public static final int exit_app=0x7f06002a;
        public static final int jianyafangsong=0x7f06002d;
        public static final int lamayunchan=0x7f06002e;
        public static final int liliaoxiufu=0x7f060038;
        public static final int network_not_connected=0x7f060039;
        public static final int no_data=0x7f06003b;
        public static final int prompt=0x7f060041;
        public static final int response_data_invalid=0x7f060044;
        public static final int retry_download=0x7f060045;
        public static final int start_download_update=0x7f060046;
        public static final int sub_attention=0x7f060047;
        public static final int sub_notice=0x7f060048;
        public static final int suxingshoushen=0x7f060049;
        public static final int tishijingjin=0x7f06004a;
        public static final int xlistview_footer_hint_normal=0x7f06004b;
        public static final int xlistview_footer_hint_ready=0x7f06004c;
        public static final int xlistview_header_hint_loading=0x7f06004d;
        public static final int xlistview_header_hint_normal=0x7f06004e;
        public static final int xlistview_header_hint_ready=0x7f06004f;
        public static final int xlistview_header_last_time=0x7f060050;
    }
    public static final class styleable {
        public static final int[] CircleFlowIndicator = { 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeRadius = 8;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_circleSeparation = 7;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int[] CircleImageView = { 0x7f01002e, 0x7f01002f };
        public static final int CircleImageView_border_color = 1;
        public static final int CircleImageView_border_width = 0;
        public static final int[] HorizontalListView = { 0x010100e0, 0x01010129, 0x010103a5, 0x7f01003d };
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        public static final int[] NumberProgressBar = { 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f };
        public static final int NumberProgressBar_max = 1;
        public static final int NumberProgressBar_progress = 0;
        public static final int NumberProgressBar_progress_reached_bar_height = 4;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 7;
        public static final int NumberProgressBar_progress_text_offset = 8;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 9;
        public static final int NumberProgressBar_progress_unreached_bar_height = 5;
        public static final int NumberProgressBar_progress_unreached_color = 2;
        public static final int[] RatioImageView = { 0x7f010065 };
        public static final int RatioImageView_ratio = 0;
        public static final int[] RippleView = { 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f };
        public static final int RippleView_rv_alpha = 0;
        public static final int RippleView_rv_centered = 5;
        public static final int RippleView_rv_color = 4;
        public static final int RippleView_rv_framerate = 1;
        public static final int RippleView_rv_rippleDuration = 2;
        public static final int RippleView_rv_ripplePadding = 7;
        public static final int RippleView_rv_type = 6;
        public static final int RippleView_rv_zoom = 8;
        public static final int RippleView_rv_zoomDuration = 3;
        public static final int RippleView_rv_zoomScale = 9;
        public static final int[] Rotate3dAnimation = { 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074 };
        public static final int Rotate3dAnimation_fromDeg = 1;
        public static final int Rotate3dAnimation_pivotX = 3;
        public static final int Rotate3dAnimation_pivotY = 4;
        public static final int Rotate3dAnimation_rollType = 0;
        public static final int Rotate3dAnimation_toDeg = 2;
        public static final int[] Themes = { 0x7f010100 };
        public static final int Themes_numberProgressBarStyle = 0;
        public static final int[] ViewFlow = { 0x7f010112 };
        public static final int ViewFlow_sidebuffer = 0;
        public static final int[] roundimageview = { 0x7f010113, 0x7f010114, 0x7f010115 };
        public static final int roundimageview_border_inside_color = 1;
        public static final int roundimageview_border_outside_color = 2;
        public static final int roundimageview_border_thickness = 0;
    }
    public static final class anim {
        public static final int dismiss=0x7f05000a;
        public static final int loading=0x7f05000d;
        public static final int spinner=0x7f05001a;
    }
}
