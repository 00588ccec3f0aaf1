package com.drarinix.mobile.etee;

public final class R {
	public static final class anim {
		public static final int alpha = 0x7f040000;
		/**
		 * 元素从自身右边出来到自身位置的动画效果,渐进出现
		 */
		public static final int push_left_in = 0x7f040001;
		/**
		 * 元素从自身位置出去到自身左边的动画效果，渐进消失
		 */
		public static final int push_right_out = 0x7f040002;
		public static final int shake_anim = 0x7f040003;
		/**
		 * 元素从自身下方出来到自身位置的动画效果
		 */
		public static final int slide_in_from_bottom = 0x7f040004;
		/**
		 * 元素从自身上方出来到自身位置的动画效果
		 */
		public static final int slide_in_from_top = 0x7f040005;
		/**
		 * 元素从自身位置出去到自身下方的动画效果
		 */
		public static final int slide_out_to_bottom = 0x7f040006;
		/**
		 * 元素从自身位置出去到自身上方的动画效果
		 */
		public static final int slide_out_to_top = 0x7f040007;
	}
	public static final class array {
		public static final int avatar_mode=0x7f0a0005;
		/**
		 * 用户模块:我的订单类型
		 */
		public static final int my_order_tabs=0x7f0a0001;
		/**
		 * 用户模块:我的衣柜商品类型
		 */
		public static final int my_wardrobe_tabs=0x7f0a0003;
		public static final int pic_mode=0x7f0a0004;
		/**
		 * tee快模块:衣服样式选择类型
		 */
		public static final int tee_product_category_tabs=0x7f0a0000;
		/**
		 * tee块模块:衣服样式类型
		 */
		public static final int tee_style_tabs=0x7f0a0002;
	}
	public static final class attr {
		public static final int animationVelocity=0x7f010026;
		public static final int border_color=0x7f010014;
		public static final int border_width=0x7f010013;
		public static final int dividerWidth=0x7f010015;
		public static final int insetBottom=0x7f01002c;
		public static final int insetLeft=0x7f010029;
		public static final int insetRight=0x7f01002a;
		public static final int insetTop=0x7f01002b;
		public static final int mask=0x7f010016;
		public static final int measureFactor=0x7f010028;
		public static final int offColor=0x7f010023;
		public static final int offDrawable=0x7f010019;
		public static final int onColor=0x7f010022;
		/**  The PorterDuff.Mode that will be used to combine the image with the mask. 
		 */
		public static final int porterduffxfermode=0x7f010017;
		public static final int ptrAdapterViewBackground=0x7f010010;
		public static final int ptrAnimationStyle=0x7f01000c;
		public static final int ptrDrawable=0x7f010006;
		public static final int ptrDrawableBottom=0x7f010012;
		/**  Drawable for the end of the Loading View 
		 */
		public static final int ptrDrawableEnd=0x7f010008;
		/**  Drawable for the start of the Loading View 
		 */
		public static final int ptrDrawableStart=0x7f010007;
		public static final int ptrDrawableTop=0x7f010011;
		/**  Background of the Heading 
		 */
		public static final int ptrHeaderBackground=0x7f010001;
		public static final int ptrHeaderSubTextColor=0x7f010003;
		public static final int ptrHeaderTextAppearance=0x7f01000a;
		public static final int ptrHeaderTextColor=0x7f010002;
		public static final int ptrListViewExtrasEnabled=0x7f01000e;
		public static final int ptrMode=0x7f010004;
		public static final int ptrOverScroll=0x7f010009;
		public static final int ptrRefreshableViewBackground=0x7f010000;
		public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
		public static final int ptrShowIndicator=0x7f010005;
		public static final int ptrSubHeaderTextAppearance=0x7f01000b;
		public static final int radius=0x7f010027;
		public static final int thumbColor=0x7f010024;
		public static final int thumbDrawable=0x7f01001a;
		public static final int thumbPressedColor=0x7f010025;
		public static final int thumb_height=0x7f010021;
		public static final int thumb_margin=0x7f01001b;
		public static final int thumb_marginBottom=0x7f01001d;
		public static final int thumb_marginLeft=0x7f01001e;
		public static final int thumb_marginRight=0x7f01001f;
		public static final int thumb_marginTop=0x7f01001c;
		public static final int thumb_width=0x7f010020;
		public static final int onDrawable=0x7f010018;
	}
	public static final class color {
		public static final int base_blue=0x7f090000;
		public static final int base_blue_deep=0x7f090001;
		public static final int base_grey=0x7f090003;
		public static final int base_grey_bg=0x7f090004;
		public static final int base_grey_deep=0x7f090005;
		public static final int base_half_black=0x7f090008;
		public static final int base_red=0x7f090006;
		public static final int base_white_bg=0x7f090007;
		public static final int base_white_deep=0x7f090002;
		public static final int grey_img_loading=0x7f09000a;
		public static final int line=0x7f090009;
		public static final int radio_button_selected_color=0x7f09000b;
		public static final int radio_button_unselected_color=0x7f09000c;
		public static final int tab_top_selector=0x7f090015;
		public static final int text_blue=0x7f090010;
		public static final int text_blue_deep=0x7f090011;
		public static final int text_etee_white_standard=0x7f090016;
		public static final int text_green=0x7f090014;
		public static final int text_grey=0x7f09000d;
		public static final int text_grey_deep=0x7f09000f;
		public static final int text_grey_shallow=0x7f09000e;
		public static final int text_grey_to_red=0x7f090017;
		public static final int text_purple=0x7f090013;
		public static final int text_red=0x7f090012;
	}
	public static final class dimen {
		/**
		 * 基础页面footer的高度 height
		 */
		public static final int base_footer_height=0x7f060007;
		/**
		 * 基础页面header的高度 height
		 */
		public static final int base_header_height=0x7f060006;
		/**
		 * 基础页面table的item高度 height
		 */
		public static final int base_table_item_height=0x7f060008;
		public static final int header_footer_left_right_padding=0x7f060003;
		public static final int header_footer_top_bottom_padding=0x7f060004;
		public static final int indicator_corner_radius=0x7f060001;
		public static final int indicator_internal_padding=0x7f060002;
		public static final int indicator_right_padding=0x7f060000;
		public static final int margin_0_5=0x7f06000a;
		public static final int margin_1=0x7f06000b;
		public static final int margin_10=0x7f060012;
		public static final int margin_12=0x7f060013;
		public static final int margin_13=0x7f060014;
		public static final int margin_14=0x7f060015;
		public static final int margin_15=0x7f060016;
		public static final int margin_17=0x7f060017;
		public static final int margin_2=0x7f06000c;
		public static final int margin_20=0x7f060018;
		public static final int margin_200=0x7f060022;
		public static final int margin_25=0x7f060019;
		public static final int margin_3=0x7f06000d;
		public static final int margin_30=0x7f06001a;
		public static final int margin_35=0x7f06001b;
		public static final int margin_4=0x7f06000e;
		public static final int margin_40=0x7f06001c;
		public static final int margin_5=0x7f06000f;
		public static final int margin_50=0x7f06001d;
		public static final int margin_6=0x7f060010;
		public static final int margin_60=0x7f06001e;
		public static final int margin_65=0x7f06001f;
		public static final int margin_70=0x7f060020;
		public static final int margin_8=0x7f060011;
		public static final int margin_80=0x7f060021;
		public static final int none=0x7f060005;
		public static final int tee_size_small=0x7f060009;
		public static final int text_size_10=0x7f060039;
		public static final int text_size_11=0x7f060038;
		public static final int text_size_12=0x7f060037;
		public static final int text_size_13=0x7f060036;
		public static final int text_size_14=0x7f060035;
		public static final int text_size_15=0x7f060034;
		public static final int text_size_16=0x7f060033;
		public static final int text_size_17=0x7f060032;
		public static final int text_size_18=0x7f060031;
		public static final int text_size_19=0x7f060030;
		public static final int text_size_20=0x7f06002f;
		public static final int text_size_21=0x7f06002e;
		public static final int text_size_22=0x7f06002d;
		public static final int text_size_23=0x7f06002c;
		public static final int text_size_24=0x7f06002b;
		public static final int text_size_25=0x7f06002a;
		public static final int text_size_26=0x7f060029;
		public static final int text_size_27=0x7f060028;
		public static final int text_size_28=0x7f060027;
		public static final int text_size_29=0x7f060026;
		public static final int text_size_30=0x7f060025;
		public static final int text_size_31=0x7f060024;
		public static final int text_size_32=0x7f060023;
		public static final int text_size_7=0x7f06003c;
		public static final int text_size_8=0x7f06003b;
		public static final int text_size_9=0x7f06003a;
	}
	public static final class drawable {
		public static final int auth_follow_cb_chd=0x7f020000;
		public static final int auth_follow_cb_unc=0x7f020001;
		public static final int auth_title_back=0x7f020002;
		public static final int bg_user_mine_top=0x7f020003;
		public static final int blue_point=0x7f020004;
		public static final int btn_back_nor=0x7f020005;
		public static final int btn_back_normal=0x7f020006;
		public static final int btn_camera=0x7f020007;
		public static final int btn_cart_add_normal=0x7f020008;
		public static final int btn_cart_add_unable=0x7f020009;
		public static final int btn_cart_reduce_normal=0x7f02000a;
		public static final int btn_cart_reduce_unable=0x7f02000b;
		public static final int btn_child_tee=0x7f02000c;
		public static final int btn_crop_operator=0x7f02000d;
		public static final int btn_crop_pressed=0x7f02000e;
		public static final int btn_etee_red_standard=0x7f02000f;
		public static final int btn_exit_user=0x7f020010;
		public static final int btn_home_create_tee=0x7f020011;
		public static final int btn_man_tee=0x7f020012;
		public static final int btn_share_normal=0x7f020013;
		public static final int btn_share_window_close=0x7f020014;
		public static final int btn_tab_buyer_show_normal=0x7f020015;
		public static final int btn_tab_buyer_show_pressed=0x7f020016;
		public static final int btn_tab_create=0x7f020017;
		public static final int btn_tab_home_normal=0x7f020018;
		public static final int btn_tab_home_pressed=0x7f020019;
		public static final int btn_tab_mine_normal=0x7f02001a;
		public static final int btn_tab_mine_pressed=0x7f02001b;
		public static final int btn_tab_shopping_cart_normal=0x7f02001c;
		public static final int btn_tab_shopping_cart_pressed=0x7f02001d;
		public static final int btn_woman_tee=0x7f02001e;
		public static final int camera_crop_height=0x7f02001f;
		public static final int camera_crop_width=0x7f020020;
		public static final int cat=0x7f020021;
		public static final int classic_platform_corners_bg=0x7f020022;
		public static final int count_box_bg=0x7f020023;
		public static final int default_ptr_flip=0x7f020024;
		public static final int default_ptr_rotate=0x7f020025;
		public static final int edittext_back=0x7f020026;
		public static final int guide1=0x7f020027;
		public static final int guide2=0x7f020028;
		public static final int guide3=0x7f020029;
		public static final int guide4=0x7f02002a;
		public static final int guide5=0x7f02002b;
		public static final int ic_address_manage_big=0x7f02002c;
		public static final int ic_cart=0x7f02002d;
		public static final int ic_cart_big=0x7f02002e;
		public static final int ic_check_app=0x7f02002f;
		public static final int ic_customer_service=0x7f020030;
		public static final int ic_customer_service_phone=0x7f020031;
		public static final int ic_favor=0x7f020032;
		public static final int ic_favor_count=0x7f020033;
		public static final int ic_favor_full=0x7f020034;
		public static final int ic_launcher=0x7f020035;
		public static final int ic_legal_disclaimer=0x7f020036;
		public static final int ic_message_push=0x7f020037;
		public static final int ic_my_order_big=0x7f020038;
		public static final int ic_my_wardrobe_big=0x7f020039;
		public static final int ic_password=0x7f02003a;
		public static final int ic_phone=0x7f02003b;
		public static final int ic_right_arrow=0x7f02003c;
		public static final int ic_rotate_left=0x7f02003d;
		public static final int ic_rotate_right=0x7f02003e;
		public static final int ic_select_style=0x7f02003f;
		public static final int ic_setting=0x7f020040;
		public static final int ic_share_sina_weibo=0x7f020041;
		public static final int ic_share_wechat=0x7f020042;
		public static final int ic_share_wechat_moments=0x7f020043;
		public static final int ic_tee_choose_background=0x7f020044;
		public static final int ic_tee_choose_model=0x7f020045;
		public static final int ic_tee_choose_picture=0x7f020046;
		public static final int ic_tee_choose_shape=0x7f020047;
		public static final int ic_tee_write_words=0x7f020048;
		public static final int ic_verify_code=0x7f020049;
		public static final int img_cancel=0x7f02004a;
		public static final int indicator_arrow=0x7f02004b;
		public static final int indicator_autocrop=0x7f02004c;
		public static final int indicator_bg_bottom=0x7f02004d;
		public static final int indicator_bg_top=0x7f02004e;
		public static final int light_blue_point=0x7f02004f;
		/**
		 * 加载中的动画值 	
		 */
		public static final int loading_view=0x7f020050;
		/**
		 * Logo 样式 	
		 */
		public static final int logo_bluetooth=0x7f020051;
		public static final int logo_douban=0x7f020052;
		public static final int logo_dropbox=0x7f020053;
		public static final int logo_email=0x7f020054;
		public static final int logo_evernote=0x7f020055;
		public static final int logo_facebook=0x7f020056;
		public static final int logo_facebookmessenger=0x7f020057;
		public static final int logo_flickr=0x7f020058;
		public static final int logo_foursquare=0x7f020059;
		public static final int logo_googleplus=0x7f02005a;
		public static final int logo_instagram=0x7f02005b;
		public static final int logo_instapaper=0x7f02005c;
		public static final int logo_kaixin=0x7f02005d;
		public static final int logo_kakaostory=0x7f02005e;
		public static final int logo_kakaotalk=0x7f02005f;
		public static final int logo_laiwang=0x7f020060;
		public static final int logo_laiwangmoments=0x7f020061;
		public static final int logo_line=0x7f020062;
		public static final int logo_linkedin=0x7f020063;
		public static final int logo_mingdao=0x7f020064;
		public static final int logo_pinterest=0x7f020065;
		public static final int logo_pocket=0x7f020066;
		public static final int logo_qq=0x7f020067;
		public static final int logo_qzone=0x7f020068;
		public static final int logo_renren=0x7f020069;
		public static final int logo_shortmessage=0x7f02006a;
		public static final int logo_sinaweibo=0x7f02006b;
		public static final int logo_sohusuishenkan=0x7f02006c;
		public static final int logo_tencentweibo=0x7f02006d;
		public static final int logo_tumblr=0x7f02006e;
		public static final int logo_twitter=0x7f02006f;
		public static final int logo_vkontakte=0x7f020070;
		public static final int logo_wechat=0x7f020071;
		public static final int logo_wechatfavorite=0x7f020072;
		public static final int logo_wechatmoments=0x7f020073;
		public static final int logo_whatsapp=0x7f020074;
		public static final int logo_yixin=0x7f020075;
		public static final int logo_yixinmoments=0x7f020076;
		public static final int logo_youdao=0x7f020077;
		public static final int picture_unselected=0x7f020078;
		public static final int pictures_no=0x7f020079;
		public static final int pictures_selected=0x7f02007a;
		public static final int pin=0x7f02007b;
		public static final int point_empty=0x7f02007c;
		public static final int point_full=0x7f02007d;
		public static final int rotate_loading_360=0x7f02007e;
		public static final int selector_crop_button=0x7f02007f;
		public static final int selector_tabtext=0x7f020080;
		public static final int selector_white_to_deep=0x7f020081;
		public static final int skyblue_actionbar_back_btn=0x7f020082;
		public static final int skyblue_actionbar_ok_btn=0x7f020083;
		public static final int skyblue_editpage_bg=0x7f020084;
		public static final int skyblue_editpage_close=0x7f020085;
		public static final int skyblue_editpage_divider=0x7f020086;
		public static final int skyblue_editpage_image_bg=0x7f020087;
		public static final int skyblue_editpage_image_remove=0x7f020088;
		public static final int skyblue_logo_baidutieba=0x7f020089;
		public static final int skyblue_logo_baidutieba_checked=0x7f02008a;
		public static final int skyblue_logo_bluetooth=0x7f02008b;
		public static final int skyblue_logo_bluetooth_checked=0x7f02008c;
		public static final int skyblue_logo_douban=0x7f02008d;
		public static final int skyblue_logo_douban_checked=0x7f02008e;
		public static final int skyblue_logo_dropbox=0x7f02008f;
		public static final int skyblue_logo_dropbox_checked=0x7f020090;
		public static final int skyblue_logo_email=0x7f020091;
		public static final int skyblue_logo_email_checked=0x7f020092;
		public static final int skyblue_logo_evernote=0x7f020093;
		public static final int skyblue_logo_evernote_checked=0x7f020094;
		public static final int skyblue_logo_facebook=0x7f020095;
		public static final int skyblue_logo_facebook_checked=0x7f020096;
		public static final int skyblue_logo_facebookmessenger=0x7f020097;
		public static final int skyblue_logo_facebookmessenger_checked=0x7f020098;
		public static final int skyblue_logo_flickr=0x7f020099;
		public static final int skyblue_logo_flickr_checked=0x7f02009a;
		public static final int skyblue_logo_foursquare=0x7f02009b;
		public static final int skyblue_logo_foursquare_checked=0x7f02009c;
		public static final int skyblue_logo_googleplus=0x7f02009d;
		public static final int skyblue_logo_googleplus_checked=0x7f02009e;
		public static final int skyblue_logo_instagram=0x7f02009f;
		public static final int skyblue_logo_instagram_checked=0x7f0200a0;
		public static final int skyblue_logo_instapaper=0x7f0200a1;
		public static final int skyblue_logo_instapaper_checked=0x7f0200a2;
		public static final int skyblue_logo_kaixin=0x7f0200a3;
		public static final int skyblue_logo_kaixin_checked=0x7f0200a4;
		public static final int skyblue_logo_kakaostory=0x7f0200a5;
		public static final int skyblue_logo_kakaostory_checked=0x7f0200a6;
		public static final int skyblue_logo_kakaotalk=0x7f0200a7;
		public static final int skyblue_logo_kakaotalk_checked=0x7f0200a8;
		public static final int skyblue_logo_laiwangmoments=0x7f0200a9;
		public static final int skyblue_logo_laiwangmoments_checked=0x7f0200aa;
		public static final int skyblue_logo_line=0x7f0200ab;
		public static final int skyblue_logo_line_checked=0x7f0200ac;
		public static final int skyblue_logo_linkedin=0x7f0200ad;
		public static final int skyblue_logo_linkedin_checked=0x7f0200ae;
		public static final int skyblue_logo_mingdao=0x7f0200af;
		public static final int skyblue_logo_mingdao_checked=0x7f0200b0;
		public static final int skyblue_logo_neteasemicroblog=0x7f0200b1;
		public static final int skyblue_logo_neteasemicroblog_checked=0x7f0200b2;
		public static final int skyblue_logo_pinterest=0x7f0200b3;
		public static final int skyblue_logo_pinterest_checked=0x7f0200b4;
		public static final int skyblue_logo_pocket=0x7f0200b5;
		public static final int skyblue_logo_pocket_checked=0x7f0200b6;
		public static final int skyblue_logo_qq=0x7f0200b7;
		public static final int skyblue_logo_qq_checked=0x7f0200b8;
		public static final int skyblue_logo_qzone=0x7f0200b9;
		public static final int skyblue_logo_qzone_checked=0x7f0200ba;
		public static final int skyblue_logo_renren=0x7f0200bb;
		public static final int skyblue_logo_renren_checked=0x7f0200bc;
		public static final int skyblue_logo_shortmessage=0x7f0200bd;
		public static final int skyblue_logo_shortmessage_checked=0x7f0200be;
		public static final int skyblue_logo_sinaweibo=0x7f0200bf;
		public static final int skyblue_logo_sinaweibo_checked=0x7f0200c0;
		public static final int skyblue_logo_sohumicroblog=0x7f0200c1;
		public static final int skyblue_logo_sohumicroblog_checked=0x7f0200c2;
		public static final int skyblue_logo_sohusuishenkan=0x7f0200c3;
		public static final int skyblue_logo_sohusuishenkan_checked=0x7f0200c4;
		public static final int skyblue_logo_tencentweibo=0x7f0200c5;
		public static final int skyblue_logo_tencentweibo_checked=0x7f0200c6;
		public static final int skyblue_logo_tumblr=0x7f0200c7;
		public static final int skyblue_logo_tumblr_checked=0x7f0200c8;
		public static final int skyblue_logo_twitter=0x7f0200c9;
		public static final int skyblue_logo_twitter_checked=0x7f0200ca;
		public static final int skyblue_logo_vkontakte=0x7f0200cb;
		public static final int skyblue_logo_vkontakte_checked=0x7f0200cc;
		public static final int skyblue_logo_wechat=0x7f0200cd;
		public static final int skyblue_logo_wechat_checked=0x7f0200ce;
		public static final int skyblue_logo_wechatfavorite=0x7f0200cf;
		public static final int skyblue_logo_wechatfavorite_checked=0x7f0200d0;
		public static final int skyblue_logo_wechatmoments=0x7f0200d1;
		public static final int skyblue_logo_wechatmoments_checked=0x7f0200d2;
		public static final int skyblue_logo_whatsapp=0x7f0200d3;
		public static final int skyblue_logo_whatsapp_checked=0x7f0200d4;
		public static final int skyblue_logo_yixin=0x7f0200d5;
		public static final int skyblue_logo_yixin_checked=0x7f0200d6;
		public static final int skyblue_logo_yixinmoments=0x7f0200d7;
		public static final int skyblue_logo_yixinmoments_checked=0x7f0200d8;
		public static final int skyblue_logo_youdao=0x7f0200d9;
		public static final int skyblue_logo_youdao_checked=0x7f0200da;
		public static final int skyblue_platform_checked=0x7f0200db;
		public static final int skyblue_platform_checked_disabled=0x7f0200dc;
		public static final int skyblue_platform_list_item=0x7f0200dd;
		public static final int skyblue_platform_list_item_selected=0x7f0200de;
		public static final int skyblue_platform_list_selector=0x7f0200df;
		/**
		 * DrarinixSplash Page 
		 */
		public static final int splash_bg=0x7f0200e0;
		public static final int ssdk_auth_title_back=0x7f0200e1;
		public static final int ssdk_back_arr=0x7f0200e2;
		public static final int ssdk_logo=0x7f0200e3;
		/**
		 * Pull Refresh (ptr) 
		 */
		public static final int ssdk_oks_ptr_ptr=0x7f0200e4;
		public static final int ssdk_oks_shake_to_share_back=0x7f0200e5;
		public static final int ssdk_oks_yaoyiyao=0x7f0200e6;
		public static final int ssdk_title_div=0x7f0200e7;
		public static final int stroke_grey=0x7f0200e8;
		public static final int stroke_red=0x7f0200e9;
		public static final int title_back=0x7f0200ea;
		public static final int title_shadow=0x7f0200eb;
		/**
		 * wheel属性 
		 */
		public static final int wheel_bg=0x7f0200ec;
		public static final int wheel_val=0x7f0200ed;
		public static final int yt_btn_back_normal=0x7f0200ee;
	}
	public static final class id {
		public static final int ADD=0x7f05000c;
		public static final int CLEAR=0x7f05000d;
		public static final int DARKEN=0x7f05000e;
		public static final int DST=0x7f05000f;
		public static final int DST_ATOP=0x7f050010;
		public static final int DST_IN=0x7f050011;
		public static final int DST_OUT=0x7f050012;
		public static final int DST_OVER=0x7f050013;
		public static final int LIGHTEN=0x7f050014;
		public static final int MULTIPLY=0x7f050015;
		public static final int OVERLAY=0x7f050016;
		public static final int SCREEN=0x7f050017;
		public static final int SRC=0x7f050018;
		public static final int SRC_ATOP=0x7f050019;
		public static final int SRC_IN=0x7f05001a;
		public static final int SRC_OUT=0x7f05001b;
		public static final int SRC_OVER=0x7f05001c;
		public static final int XOR=0x7f05001d;
		/**
		 * 社会化分享页面
		 */
		public static final int actionbarLayout=0x7f0500ad;
		public static final int atDescTextView=0x7f0500b9;
		public static final int atLayout=0x7f0500b4;
		public static final int atTextView=0x7f0500b8;
		public static final int back=0x7f050027;
		public static final int backImageView=0x7f0500bc;
		/**
		 * 如果 PullToRefresh 的刷新模式支持双边的话，将会允许下拉刷新和上拉刷新
		 */
		public static final int both=0x7f050003;
		public static final int btnAdd=0x7f05009a;
		public static final int btnAddCart=0x7f050063;
		/**
		 * 用户模块:地址管理
		 */
		public static final int btnAddressManage=0x7f050081;
		public static final int btnAlipay=0x7f050057;
		public static final int btnArea=0x7f050020;
		public static final int btnBuy=0x7f050091;
		public static final int btnCancel=0x7f0500c9;
		public static final int btnCheckCart=0x7f050064;
		public static final int btnChildTee=0x7f05007a;
		public static final int btnChooseBg=0x7f0500a6;
		public static final int btnChooseModel=0x7f0500a5;
		public static final int btnChoosePicture=0x7f0500a2;
		public static final int btnChooseShape=0x7f0500a3;
		public static final int btnClose=0x7f0500a0;
		public static final int btnCreateTee=0x7f050077;
		/**
		 * 用户模块:客服信息
		 */
		public static final int btnCustomerServiceInfo=0x7f050082;
		public static final int btnCustomerServicePhone=0x7f05005a;
		public static final int btnDelete=0x7f050090;
		/**
		 * tee块模块:关注按钮
		 */
		public static final int btnFavor=0x7f05005e;
		public static final int btnFinish=0x7f05002c;
		public static final int btnGetVerifyCode=0x7f050069;
		public static final int btnLegal=0x7f050059;
		public static final int btnLogin=0x7f050066;
		/**
		 * 用户模块:注销用户
		 */
		public static final int btnLogout=0x7f05007d;
		public static final int btnManTee=0x7f050078;
		public static final int btnMyOrder=0x7f05007f;
		public static final int btnMyWardrobe=0x7f050080;
		public static final int btnNext=0x7f05006d;
		public static final int btnPay=0x7f050097;
		public static final int btnReduce=0x7f050098;
		public static final int btnRegister=0x7f050067;
		public static final int btnSelectStyle=0x7f050048;
		public static final int btnSettings=0x7f050083;
		public static final int btnShare=0x7f0500c3;
		public static final int btnStartMake=0x7f050049;
		/**
		 * 确定按钮
		 */
		public static final int btnSure=0x7f0500c7;
		public static final int btnTabBuyerShow=0x7f05002f;
		public static final int btnTabHome=0x7f05002e;
		public static final int btnTabMake=0x7f050030;
		public static final int btnTabMine=0x7f050032;
		public static final int btnTabShoppingCart=0x7f050031;
		public static final int btnTextCenter=0x7f050044;
		public static final int btnTextLarger=0x7f050041;
		public static final int btnTextLeft=0x7f050043;
		public static final int btnTextRight=0x7f050045;
		public static final int btnTextSmaller=0x7f050042;
		public static final int btnTextSure=0x7f050046;
		/**
		 * 用户模块:上传头像
		 */
		public static final int btnUploadAvatar=0x7f05007b;
		public static final int btnUploadBuyerShow=0x7f05007e;
		public static final int btnWechatPay=0x7f050058;
		/**
		 * 用户模块:关闭分享窗口
		 */
		public static final int btnWindowClose=0x7f0500cd;
		public static final int btnWomanTee=0x7f050079;
		public static final int btnWriteWords=0x7f0500a4;
		public static final int cbIsAgree=0x7f05006b;
		public static final int checkedImageView=0x7f0500c1;
		public static final int civAvatar=0x7f05007c;
		public static final int closeImageView=0x7f0500b1;
		/**
		 * 绝不会有刷新
		 */
		public static final int disabled=0x7f050000;
		public static final int discard=0x7f05009c;
		public static final int divider=0x7f0500b2;
		public static final int etAlipayAccount=0x7f050076;
		public static final int etContent=0x7f05003d;
		public static final int etCount=0x7f050099;
		public static final int etDetails=0x7f050021;
		public static final int etName=0x7f05001e;
		public static final int etOrderRemarks=0x7f05005c;
		public static final int etPassword=0x7f050065;
		public static final int etPhoneNumber=0x7f05001f;
		public static final int etVerifyCode=0x7f050068;
		public static final int fl_inner=0x7f0500a8;
		/**
		 * 在屏幕顶部往下拉的过程中刷新视图将会翻转过来，不然就是一直显示一个翻转后的箭头。
		 */
		public static final int flip=0x7f050008;
		public static final int fly_capture=0x7f050033;
		public static final int gridView=0x7f0500be;
		public static final int gridview=0x7f050009;
		/**
		 * 显示当前界面的序列
		 */
		public static final int guide_indicator=0x7f05002a;
		/**
		 * 导游图
		 */
		public static final int guide_viewPager=0x7f050029;
		/**
		 * 图片布局控件
		 */
		public static final int gvPics=0x7f05002b;
		public static final int gvTeeColor=0x7f0500c8;
		public static final int gvTeeSize=0x7f0500c5;
		public static final int hScrollView=0x7f0500b6;
		public static final int hlistview=0x7f050085;
		public static final int ibtnHeaderLeft=0x7f05006f;
		public static final int ibtnHeaderLeft2=0x7f050070;
		public static final int ibtnHeaderRight=0x7f050072;
		public static final int ibtnHeaderRight2=0x7f050073;
		public static final int id_item_image=0x7f050087;
		public static final int id_item_select=0x7f050088;
		public static final int image=0x7f05009b;
		public static final int imageRemoveBtn=0x7f0500bb;
		public static final int imageView=0x7f0500ba;
		public static final int imagesLinearLayout=0x7f0500b7;
		/**
		 * Index/索引
		 */
		public static final int indicator=0x7f05004b;
		public static final int ivBg=0x7f050035;
		/**
		 * Model/模型
		 */
		public static final int ivModel=0x7f050036;
		public static final int ivPic=0x7f050086;
		public static final int ivShape=0x7f05003c;
		public static final int ivUpper=0x7f050093;
		/**
		 * 拍照按钮
		 */
		public static final int iv_capture=0x7f050038;
		/**
		 * 地址信息
		 */
		public static final int layoutAddress=0x7f050050;
		public static final int layoutAgreement=0x7f05006a;
		/**
		 * 基类BaseActivity/Fragment
		 */
		public static final int layoutBase=0x7f050022;
		public static final int layoutBaseContent=0x7f050023;
		public static final int layoutBaseOption=0x7f050024;
		public static final int layoutCartTotal=0x7f050095;
		public static final int layoutContent=0x7f05002d;
		public static final int layoutDialog=0x7f050075;
		public static final int layoutEdit=0x7f05008e;
		public static final int layoutEmpty=0x7f0500c2;
		public static final int layoutHeaderBg=0x7f05006e;
		public static final int layoutMakeTee=0x7f050034;
		public static final int layoutNormal=0x7f05008a;
		public static final int layoutPay=0x7f050056;
		public static final int layoutShape=0x7f05003a;
		public static final int layoutSizeExplain=0x7f0500c4;
		/**
		 * 定制模块
		 */
		public static final int layoutTeeChoose=0x7f050047;
		public static final int layoutTeeDesign=0x7f050039;
		public static final int layoutTeeStyleFooter=0x7f0500a1;
		public static final int layoutTeeTextColor=0x7f05004a;
		public static final int layoutTextFormat=0x7f050040;
		public static final int logoImageView=0x7f0500bf;
		public static final int lvColor=0x7f05003f;
		/**
		 * tee块模块:列表块
		 */
		public static final int lvTee=0x7f050054;
		public static final int mainRelLayout=0x7f0500ae;
		public static final int manualOnly=0x7f050004;
		public static final int nameTextView=0x7f0500c0;
		public static final int okImageView=0x7f0500bd;
		/**
		 * 基类BaseActivity/Fragment
		 */
		public static final int pbLoading=0x7f050026;
		public static final int ptrGridview=0x7f050084;
		public static final int ptrListview=0x7f0500a7;
		public static final int pullDownFromTop=0x7f050005;
		public static final int pullFromEnd=0x7f050002;
		/**
		 * 只允许从顶部往下拉，还需要打开关闭刷新事件:能允许被下拉的视图（通常是一个AdapterView）在顶部时，当用户拉动将有可能产生刷新事件。
		 */
		public static final int pullFromStart=0x7f050001;
		public static final int pullUpFromBottom=0x7f050006;
		public static final int pull_to_refresh_image=0x7f0500a9;
		public static final int pull_to_refresh_progress=0x7f0500aa;
		public static final int pull_to_refresh_sub_text=0x7f0500ac;
		public static final int pull_to_refresh_text=0x7f0500ab;
		public static final int pvPic=0x7f050025;
		/**
		 * 商品定制部分
		 */
		public static final int rly_design_container=0x7f050037;
		public static final int rotate=0x7f050007;
		/**
		 * Rotate/旋转
		 */
		public static final int rotateLeft=0x7f05009d;
		public static final int rotateRight=0x7f05009e;
		public static final int save=0x7f05009f;
		public static final int sbIsOpenPush=0x7f05005b;
		/**
		 * 滚动容器
		 */
		public static final int scrollview=0x7f05000b;
		public static final int textCounterTextView=0x7f0500b5;
		public static final int textEditText=0x7f0500b3;
		public static final int titleEditText=0x7f0500b0;
		public static final int titleLayout=0x7f0500af;
		public static final int touchView=0x7f05003b;
		public static final int tvAddress=0x7f050053;
		public static final int tvAgreement=0x7f05006c;
		public static final int tvAttribute=0x7f050089;
		public static final int tvColor=0x7f05008b;
		public static final int tvContent=0x7f05003e;
		public static final int tvCount=0x7f05008d;
		public static final int tvEditModeName=0x7f05008f;
		public static final int tvFavors=0x7f050092;
		public static final int tvHeaderRight=0x7f050074;
		public static final int tvHeaderTitle=0x7f050071;
		public static final int tvName=0x7f050051;
		public static final int tvOrderDate=0x7f05004f;
		public static final int tvOrderNumber=0x7f05004d;
		public static final int tvOrderPrice=0x7f05004e;
		public static final int tvOrderStatus=0x7f050094;
		public static final int tvPhoneNumber=0x7f050052;
		public static final int tvPrePrice=0x7f05005f;
		/**
		 * tee块模块:价格
		 */
		public static final int tvPrice=0x7f050060;
		public static final int tvRemarks=0x7f050055;
		public static final int tvReminder=0x7f0500c6;
		public static final int tvSales=0x7f050061;
		public static final int tvSave=0x7f050028;
		public static final int tvSize=0x7f05008c;
		public static final int tvTotal=0x7f050096;
		public static final int viewPager=0x7f05004c;
		/**
		 * Tee block/tee块
		 */
		public static final int vpTee=0x7f05005d;
		public static final int webview=0x7f05000a;
		public static final int wheelArea=0x7f0500cc;
		public static final int wheelCity=0x7f0500cb;
		public static final int wheelProvince=0x7f0500ca;
		public static final int wvIntro=0x7f050062;
	}
	public static final class layout {
		/**
		 * 用户模块:添加地址
		 */
		public static final int activity_add_address=0x7f030000;
		public static final int activity_base=0x7f030001;
		public static final int activity_browse_single_pic=0x7f030002;
		public static final int activity_guide=0x7f030003;
		public static final int activity_image_pick=0x7f030004;
		public static final int activity_main_tab=0x7f030005;
		public static final int activity_make_tee=0x7f030006;
		/**
		 * 用户模块:我的订单列表
		 */
		public static final int activity_my_order=0x7f030007;
		public static final int activity_order_create_finish=0x7f030008;
		public static final int activity_order_details=0x7f030009;
		public static final int activity_order_pay_finish=0x7f03000a;
		/**
		 * 用户模块:设置
		 */
		public static final int activity_settings=0x7f03000b;
		public static final int activity_splash=0x7f03000c;
		public static final int activity_tee_cart=0x7f03000d;
		public static final int activity_tee_cart_pay=0x7f03000e;
		public static final int activity_tee_details=0x7f03000f;
		/**
		 * 用户模块:用户登录
		 */
		public static final int activity_user_login=0x7f030010;
		/**
		 * 用户模块:用户注册
		 */
		public static final int activity_user_register=0x7f030011;
		/**
		 * 用户模块:用户注册结果页面
		 */
		public static final int activity_user_register_finish=0x7f030012;
		public static final int common_base_header=0x7f030013;
		public static final int dialog_loading=0x7f030014;
		/**
		 * 用户模块:上传买家秀
		 */
		public static final int dialog_upload_buyer_show=0x7f030015;
		public static final int fragment_base=0x7f030016;
		/**
		 * 买家秀
		 */
		public static final int fragment_tab_buyer_show=0x7f030017;
		/**
		 * Tee块
		 */
		public static final int fragment_tab_home=0x7f030018;
		public static final int fragment_tab_mine=0x7f030019;
		public static final int gridview_pull_to_refresh=0x7f03001a;
		public static final int horizontal_listview=0x7f03001b;
		public static final int item_address=0x7f03001c;
		public static final int item_circle_image=0x7f03001d;
		public static final int item_image=0x7f03001e;
		public static final int item_image_pick=0x7f03001f;
		public static final int item_square_image=0x7f030020;
		public static final int item_tee_attribute=0x7f030021;
		public static final int item_tee_cart=0x7f030022;
		public static final int item_tee_cart_edit=0x7f030023;
		public static final int item_tee_custom=0x7f030024;
		public static final int item_tee_favor=0x7f030025;
		public static final int item_tee_sell=0x7f030026;
		public static final int item_tee_shape=0x7f030027;
		public static final int item_user_order=0x7f030028;
		public static final int layout_cart_total=0x7f030029;
		public static final int layout_count_box=0x7f03002a;
		public static final int layout_cropimage=0x7f03002b;
		public static final int layout_empty_cart=0x7f03002c;
		public static final int layout_loading=0x7f03002d;
		public static final int layout_network_error=0x7f03002e;
		public static final int layout_tab_viewpager=0x7f03002f;
		public static final int layout_tee_style_footer=0x7f030030;
		public static final int listview_pull_to_refresh=0x7f030031;
		public static final int pull_to_refresh_header_horizontal=0x7f030032;
		public static final int pull_to_refresh_header_vertical=0x7f030033;
		public static final int skyblue_editpage=0x7f030034;
		public static final int skyblue_editpage_at_layout=0x7f030035;
		public static final int skyblue_editpage_inc_image_layout=0x7f030036;
		public static final int skyblue_share_actionbar=0x7f030037;
		public static final int skyblue_share_platform_list=0x7f030038;
		public static final int skyblue_share_platform_list_item=0x7f030039;
		public static final int tab_guide=0x7f03003a;
		public static final int tab_top=0x7f03003b;
		public static final int view_horizontal_line=0x7f03003c;
		public static final int view_septal_line=0x7f03003d;
		public static final int view_vertical_line=0x7f03003e;
		public static final int webview=0x7f03003f;
		public static final int window_custom_add_cart=0x7f030040;
		/**
		 * 非定制商品加入购物车窗口
		 */
		public static final int window_goods_add_cart=0x7f030041;
		/**
		 * 选择区域window
		 */
		public static final int window_select_area=0x7f030042;
		/**
		 * select make tee standard【选择制作标准】
		 */
		public static final int window_select_make_tee_standard=0x7f030043;
		public static final int window_select_tee_style=0x7f030044;
		public static final int window_share=0x7f030045;
	}
	public static final class string {
		public static final int add=0x7f070039;
		public static final int add_address=0x7f0700c8;
		public static final int add_cart=0x7f0700e2;
		public static final int address_area=0x7f0700cb;
		public static final int address_details=0x7f0700cc;
		public static final int address_manage=0x7f0700c5;
		public static final int address_name=0x7f0700c9;
		public static final int address_phone_number=0x7f0700ca;
		public static final int address_zip_code=0x7f0700cd;
		public static final int agree=0x7f070031;
		public static final int agree_use_agreement=0x7f0700c1;
		public static final int album=0x7f070048;
		public static final int alipay=0x7f0700f5;
		public static final int all=0x7f07003c;
		public static final int already_collect=0x7f070041;
		public static final int already_latest_version=0x7f07004e;
		public static final int already_share_price=0x7f0700e0;
		public static final int app_name=0x7f0700ad;
		public static final int ask=0x7f07003a;
		public static final int picture=0x7f07003b;
		public static final int back=0x7f07003f;
		/**
		 * 分享到百度贴吧
		 */
		public static final int baidutieba=0x7f0700a3;
		public static final int baidutieba_client_inavailable=0x7f070075;
		public static final int bluetooth=0x7f070099;
		public static final int buy_count=0x7f0700d6;
		public static final int can_blank=0x7f0700ec;
		public static final int cancel=0x7f07002a;
		public static final int cart_empty=0x7f0700e5;
		public static final int cart_total_pay=0x7f0700e4;
		public static final int category=0x7f07003e;
		public static final int check_app=0x7f0700f9;
		public static final int check_cart=0x7f0700e3;
		public static final int child_tee=0x7f0700d0;
		public static final int choose_background=0x7f0700de;
		public static final int choose_model=0x7f0700dd;
		public static final int choose_picture=0x7f0700da;
		public static final int choose_shape=0x7f0700db;
		public static final int click_me_share_to_reduce=0x7f0700ee;
		public static final int click_retry=0x7f07000d;
		public static final int close_will_clear_all_data=0x7f07001c;
		public static final int collect=0x7f070040;
		public static final int color=0x7f070044;
		public static final int commit=0x7f07002b;
		public static final int create_order_fail=0x7f07001a;
		public static final int customer_service_info=0x7f0700c6;
		public static final int customer_service_phone=0x7f0700f8;
		public static final int delete=0x7f070047;
		public static final int design_file_not_exist=0x7f070026;
		public static final int dialogNegativeButton=0x7f07004a;
		public static final int dialogPositiveButton=0x7f070049;
		public static final int disagree=0x7f070032;
		public static final int douban=0x7f070086;
		public static final int download_progress=0x7f07004b;
		public static final int download_success=0x7f07004c;
		public static final int downloading_apk=0x7f070052;
		/**
		 * 分享到Dropbox
		 */
		public static final int dropbox=0x7f070090;
		public static final int edit=0x7f070046;
		/**
		 * 分享到电子邮件
		 */
		public static final int email=0x7f070081;
		public static final int drarinix=0x7f0700ae;
		public static final int evernote=0x7f070088;
		public static final int exit=0x7f07002f;
		/**
		 * 分享到Facebook
		 */
		public static final int facebook=0x7f07007d;
		public static final int facebookmessenger=0x7f0700a2;
		public static final int fail=0x7f070028;
		public static final int finish=0x7f070035;
		public static final int flickr=0x7f07008e;
		public static final int force_update=0x7f070051;
		public static final int forget_password=0x7f0700bd;
		/**
		 * 分享到Foursquare
		 */
		public static final int foursquare=0x7f07008b;
		public static final int get=0x7f0700bb;
		/**
		 * Google+客户端不支持当前版本
		 */
		public static final int google_plus_client_inavailable=0x7f07006c;
		/**
		 * 分享到Google+
		 */
		public static final int googleplus=0x7f07008a;
		/**
		 * 分享到Instagram
		 */
		public static final int instagram=0x7f070092;
		/**
		 * instagram客户端不支持当前版本
		 */
		public static final int instagram_client_inavailable=0x7f07006f;
		public static final int instapager_email_or_password_incorrect=0x7f0700a1;
		public static final int instapager_login_html=0x7f07000a;
		/**
		 * 分享到Instapaper
		 */
		public static final int instapaper=0x7f07009c;
		public static final int instapaper_email=0x7f07009d;
		public static final int instapaper_login=0x7f07009f;
		public static final int instapaper_logining=0x7f0700a0;
		public static final int instapaper_pwd=0x7f07009e;
		public static final int is_delete_address=0x7f070022;
		/**
		 * tee块模块:是否删除商品
		 */
		public static final int is_delete_product=0x7f070015;
		public static final int is_update_latest_version=0x7f070053;
		/**
		 * 用户模块:是否注销用户
		 */
		public static final int is_user_logout=0x7f070016;
		/**
		 * 分享到开心网
		 */
		public static final int kaixin=0x7f070080;
		/**
		 * 分享到KaKaoStory
		 */
		public static final int kakaostory=0x7f070097;
		/**
		 * KaKaoStory客户端不支持当前版本
		 */
		public static final int kakaostory_client_inavailable=0x7f070073;
		/**
		 * 分享到KaKaoTalk
		 */
		public static final int kakaotalk=0x7f070096;
		public static final int kakaotalk_client_inavailable=0x7f070072;
		public static final int laiwang=0x7f0700a4;
		public static final int laiwang_client_inavailable=0x7f070076;
		public static final int laiwangmoments=0x7f0700a5;
		public static final int legal_disclaimer=0x7f0700f7;
		public static final int line=0x7f070098;
		public static final int line_client_inavailable=0x7f070071;
		public static final int linkedin=0x7f070089;
		public static final int list_friends=0x7f070061;
		public static final int login=0x7f0700b4;
		public static final int login_fail_please_login_again=0x7f07000e;
		public static final int login_success=0x7f070012;
		public static final int man=0x7f070036;
		/**
		 * 男士衣服
		 */
		public static final int man_tee=0x7f0700ce;
		public static final int message_push=0x7f0700fa;
		/**
		 * 分享到明道网
		 */
		public static final int mingdao=0x7f070095;
		/**
		 * 分享内容
		 */
		public static final int mingdao_share_content=0x7f0700a9;
		public static final int more_settings=0x7f0700c7;
		public static final int multi_share=0x7f07005d;
		public static final int my_order=0x7f0700c3;
		public static final int my_wardrobe=0x7f0700c4;
		public static final int neteasemicroblog=0x7f070085;
		public static final int network_error=0x7f070054;
		public static final int network_error_click_retry=0x7f07000c;
		public static final int new_account_register=0x7f0700b6;
		public static final int next=0x7f0700bc;
		public static final int no_connection_error=0x7f070055;
		public static final int no_data=0x7f07000b;
		/**
		 * 无存储卡
		 */
		public static final int no_storage_card=0x7f070008;
		public static final int not_enough_space=0x7f070009;
		public static final int order_date_value=0x7f0700f3;
		public static final int order_details=0x7f0700f4;
		public static final int order_number_value=0x7f0700f1;
		public static final int order_price_value=0x7f0700f2;
		public static final int order_remarks=0x7f0700eb;
		public static final int order_state=0x7f0700ef;
		public static final int order_state_value=0x7f0700f0;
		public static final int parse_error=0x7f070056;
		public static final int password=0x7f0700b8;
		public static final int pay_cancel=0x7f07001f;
		public static final int pay_center=0x7f0700e8;
		public static final int pay_checking=0x7f070020;
		public static final int pay_fail=0x7f07001e;
		public static final int pay_success=0x7f07001d;
		public static final int phone_number=0x7f0700b7;
		public static final int photoflash=0x7f070010;
		public static final int pinterest=0x7f07008d;
		/**
		 * pinterest客户端不支持当前版本
		 */
		public static final int pinterest_client_inavailable=0x7f07006e;
		/**
		 * 请先选择板型
		 */
		public static final int please_choose_style=0x7f070017;
		public static final int please_input_alipay_account_back_cash=0x7f07001b;
		/**
		 * 请输入密码
		 */
		public static final int please_input_password=0x7f0700b9;
		/**
		 * 请填写完整信息
		 */
		public static final int please_input_whole_information=0x7f070021;
		/**
		 * 请先插入SD卡
		 */
		public static final int please_insert_sdcard=0x7f070018;
		public static final int pocket=0x7f07009b;
		public static final int pre_price=0x7f0700d1;
		public static final int preparing_card=0x7f070007;
		public static final int press_back_again_to_exit=0x7f0700af;
		public static final int price=0x7f0700d2;
		public static final int product_add_to_cart=0x7f070019;
		public static final int prompt=0x7f070033;
		public static final int pull_to_refresh=0x7f070063;
		public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
		public static final int pull_to_refresh_pull_label=0x7f070000;
		public static final int pull_to_refresh_refreshing_label=0x7f070002;
		public static final int pull_to_refresh_release_label=0x7f070001;
		/**
		 * 分享到QQ
		 */
		public static final int qq=0x7f07008c;
		/**
		 * QQ客户端不支持当前版本
		 */
		public static final int qq_client_inavailable=0x7f07006d;
		public static final int qrcode=0x7f070030;
		public static final int qrcode_error=0x7f070011;
		/**
		 * 分享到QQ空间
		 */
		public static final int qzone=0x7f070079;
		public static final int receive_information=0x7f0700e9;
		public static final int refreshing=0x7f070065;
		public static final int register=0x7f0700b5;
		public static final int register_success=0x7f070014;
		public static final int release=0x7f070042;
		public static final int release_to_refresh=0x7f070064;
		public static final int renren=0x7f07007f;
		public static final int reset_password_success=0x7f070023;
		public static final int sales=0x7f0700d3;
		public static final int save=0x7f070034;
		public static final int saving_image=0x7f070006;
		public static final int scan_tips=0x7f07000f;
		public static final int sdcard_not_exist=0x7f070025;
		public static final int search=0x7f07002e;
		public static final int secrecy=0x7f070038;
		public static final int select_a_friend=0x7f070067;
		public static final int select_one_plat_at_least=0x7f070060;
		public static final int select_size=0x7f0700d4;
		public static final int select_style=0x7f0700d8;
		public static final int send=0x7f07002c;
		public static final int send_success=0x7f07002d;
		public static final int send_verify_code_success=0x7f070013;
		public static final int server_error=0x7f070057;
		public static final int set_new_password=0x7f0700bf;
		public static final int shake2share=0x7f070066;
		public static final int share=0x7f07005c;
		public static final int share_canceled=0x7f07005f;
		public static final int share_completed=0x7f07005e;
		public static final int share_failed=0x7f070062;
		public static final int share_price_value=0x7f0700ed;
		public static final int share_to=0x7f07005b;
		public static final int share_to_baidutieba=0x7f0700a6;
		public static final int share_to_mingdao=0x7f0700aa;
		public static final int share_to_qq=0x7f0700a8;
		public static final int share_to_qzone=0x7f0700a7;
		public static final int share_to_qzone_default=0x7f0700ab;
		public static final int sharing=0x7f07005a;
		public static final int shopping_now=0x7f0700e6;
		public static final int shortmessage=0x7f070082;
		public static final int sina_weibo=0x7f0700fb;
		/**
		 * 分享到新浪微博
		 */
		public static final int sinaweibo=0x7f070077;
		public static final int size=0x7f070045;
		public static final int size_explain=0x7f0700d5;
		/**
		 * 分享到搜狐微博
		 */
		public static final int sohumicroblog=0x7f070083;
		/**
		 * 分享到搜狐随身看
		 */
		public static final int sohusuishenkan=0x7f070084;
		public static final int start_download=0x7f07004d;
		/**
		 * 开始定制
		 */
		public static final int start_make=0x7f0700d9;
		public static final int success=0x7f070027;
		public static final int sure=0x7f070029;
		public static final int tab_buyer_show=0x7f0700b1;
		public static final int tab_home=0x7f0700b0;
		public static final int tab_mine=0x7f0700b3;
		public static final int tab_shopping_cart=0x7f0700b2;
		public static final int take_back_password=0x7f0700be;
		public static final int tee_make=0x7f0700d7;
		public static final int tee_make_reminder=0x7f0700df;
		public static final int tee_write_text_reminder=0x7f0700e1;
		public static final int tencentweibo=0x7f070078;
		public static final int the_list_of_tee=0x7f0700ea;
		public static final int timeout_error=0x7f070058;
		public static final int total_price_value=0x7f0700e7;
		public static final int tumblr=0x7f07008f;
		public static final int twitter=0x7f07007e;
		public static final int type=0x7f07003d;
		public static final int unknow_error=0x7f070059;
		public static final int update_content=0x7f070050;
		public static final int update_title=0x7f07004f;
		/**
		 * 上传买家秀
		 */
		public static final int upload_buyer_show=0x7f0700c2;
		public static final int upload_buyer_show_success=0x7f070024;
		public static final int use_login_button=0x7f0700ac;
		public static final int user_use_agreement=0x7f0700c0;
		public static final int verify_code=0x7f0700ba;
		/**
		 * 分享到VKontakte
		 */
		public static final int vkontakte=0x7f070091;
		public static final int website=0x7f070069;
		public static final int wechat=0x7f07007a;
		public static final int wechatPay=0x7f0700f6;
		public static final int wechat_client_inavailable=0x7f07006b;
		public static final int wechat_moments=0x7f0700fc;
		public static final int wechatfavorite=0x7f07007c;
		public static final int wechatmoments=0x7f07007b;
		public static final int weibo_oauth_regiseter=0x7f070068;
		public static final int weibo_upload_content=0x7f07006a;
		public static final int whatsapp=0x7f07009a;
		public static final int whatsapp_client_inavailable=0x7f070074;
		public static final int woman=0x7f070037;
		/**
		 * 女士衣服
		 */
		public static final int woman_tee=0x7f0700cf;
		public static final int write_words=0x7f0700dc;
		/**
		 * 分享到易信
		 */
		public static final int yixin=0x7f070093;
		/**
		 * 易信客户端不支持当前版本
		 */
		public static final int yixin_client_inavailable=0x7f070070;
		/**
		 * 分享到易信朋友圈
		 */
		public static final int yixinmoments=0x7f070094;
		/**
		 * 分享到有道云笔记
		 */
		public static final int youdao=0x7f070087;
		public static final int yuan=0x7f070043;
	}
	public static final class style {
		public static final int AnimationTheme=0x7f080006;
		public static final int AppBaseTheme=0x7f080005;
		public static final int BottomNoTitleTheme=0x7f080008;
		public static final int CropButton=0x7f080004;
		public static final int Theme_Transparent=0x7f080007;
		public static final int black_11sp_text=0x7f080013;
		public static final int black_12sp_text=0x7f080018;
		public static final int black_13sp_text=0x7f080016;
		public static final int black_14sp_text=0x7f080017;
		public static final int black_15sp_text=0x7f080014;
		public static final int black_16sp_text=0x7f080015;
		public static final int black_18sp_text=0x7f080019;
		public static final int black_20sp_text=0x7f08001a;
		public static final int blue_15sp_text=0x7f080022;
		public static final int blue_18sp_text=0x7f080023;
		public static final int blue_20sp_text=0x7f080024;
		public static final int btn_mine_rectangle=0x7f080003;
		public static final int btn_mine_square=0x7f080002;
		public static final int common_btn_standard_style=0x7f08000b;
		public static final int common_et_standard_style=0x7f08000a;
		public static final int common_plv_style=0x7f08000c;
		public static final int grey_10sp_text=0x7f080025;
		public static final int grey_12sp_text=0x7f080026;
		public static final int grey_13sp_text=0x7f080027;
		public static final int grey_14sp_text=0x7f080028;
		public static final int grey_15sp_text=0x7f080029;
		public static final int grey_16sp_text=0x7f08002a;
		public static final int grey_18sp_text=0x7f08002b;
		public static final int grey_20sp_text=0x7f08002c;
		public static final int grey_deep_14sp_text=0x7f08002d;
		public static final int loading_dialog_style=0x7f080009;
		public static final int purple_16sp_text=0x7f08002e;
		public static final int purple_18sp_text=0x7f08002f;
		public static final int red_12sp_text=0x7f08001b;
		public static final int red_13sp_text=0x7f08001c;
		public static final int red_14sp_text=0x7f08001d;
		public static final int red_15sp_text=0x7f08001e;
		public static final int red_16sp_text=0x7f08001f;
		public static final int red_18sp_text=0x7f080020;
		public static final int red_20sp_text=0x7f080021;
		public static final int tab_btn_style=0x7f080000;
		public static final int tee_style_tab_btn=0x7f080001;
		public static final int white_12sp_text=0x7f08000d;
		public static final int white_14sp_text=0x7f08000e;
		public static final int white_15sp_text=0x7f08000f;
		public static final int white_16sp_text=0x7f080010;
		public static final int white_18sp_text=0x7f080011;
		public static final int white_20sp_text=0x7f080012;
	}
	public static final class styleable {
		public static final int[] CircleImageView={
			0x7f010013, 0x7f010014
		};
		public static final int CircleImageView_border_color=1;
		public static final int CircleImageView_border_width=0;
		public static final int[] HorizontalListView={
			0x010100e0, 0x01010129, 0x010103a5, 0x7f010015
		};
		public static final int HorizontalListView_android_divider=1;
		public static final int HorizontalListView_android_fadingEdgeLength=0;
		public static final int HorizontalListView_android_requiresFadingEdge=2;
		public static final int HorizontalListView_dividerWidth=3;
		public static final int[] MaskableLayout={
			0x7f010016, 0x7f010017
		};
		public static final int MaskableLayout_mask=0;
		public static final int MaskableLayout_porterduffxfermode=1;
		public static final int[] PullToRefresh={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int PullToRefresh_ptrAdapterViewBackground=16;
		public static final int PullToRefresh_ptrAnimationStyle=12;
		public static final int PullToRefresh_ptrDrawable=6;
		public static final int PullToRefresh_ptrDrawableBottom=18;
		public static final int PullToRefresh_ptrDrawableEnd=8;
		public static final int PullToRefresh_ptrDrawableStart=7;
		public static final int PullToRefresh_ptrDrawableTop=17;
		public static final int PullToRefresh_ptrHeaderBackground=1;
		public static final int PullToRefresh_ptrHeaderSubTextColor=3;
		public static final int PullToRefresh_ptrHeaderTextAppearance=10;
		public static final int PullToRefresh_ptrHeaderTextColor=2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled=14;
		public static final int PullToRefresh_ptrMode=4;
		public static final int PullToRefresh_ptrOverScroll=9;
		public static final int PullToRefresh_ptrRefreshableViewBackground=0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling=15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled=13;
		public static final int PullToRefresh_ptrShowIndicator=5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
		public static final int[] SwitchButton={
			0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
			0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
			0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
			0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
			0x7f01002c
		};
		public static final int SwitchButton_animationVelocity=14;
		public static final int SwitchButton_insetBottom=20;
		public static final int SwitchButton_insetLeft=17;
		public static final int SwitchButton_insetRight=18;
		public static final int SwitchButton_insetTop=19;
		public static final int SwitchButton_measureFactor=16;
		public static final int SwitchButton_offColor=11;
		public static final int SwitchButton_offDrawable=1;
		public static final int SwitchButton_onColor=10;
		public static final int SwitchButton_onDrawable=0;
		public static final int SwitchButton_radius=15;
		public static final int SwitchButton_thumbColor=12;
		public static final int SwitchButton_thumbDrawable=2;
		public static final int SwitchButton_thumbPressedColor=13;
		public static final int SwitchButton_thumb_height=9;
		public static final int SwitchButton_thumb_margin=3;
		public static final int SwitchButton_thumb_marginBottom=5;
		public static final int SwitchButton_thumb_marginLeft=6;
		public static final int SwitchButton_thumb_marginRight=7;
		public static final int SwitchButton_thumb_marginTop=4;
		public static final int SwitchButton_thumb_width=8;
	}
}
