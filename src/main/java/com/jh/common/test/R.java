package com.jh.common.test;

public final class R {
	public static final class attr {
		/**
		 * 账号安全Text字体大小
		 */
		public static final int account_safe_title_cancel_font_size = 2130772051;
		public static final int accountmanager_allbackground = 2130772057;
		public static final int accountmanager_logout_button_font_size = 2130772071;
		/**
		 * 账号安全是否退出
		 */
		public static final int accountmanager_logout_visiable = 2130772067;
		public static final int accountmanager_passwordbackground = 2130772061;
		public static final int accountmanager_safe_title_cancel_font_size = 2130772068;
		public static final int accountmanager_textviewfontcolor = 2130772064;
		/**
		 * title中button左右间距
		 */
		public static final int accountmanager_title_button_left_right_margin = 2130772070;
		/**
		 * title中按钮的形状
		 */
		public static final int accountmanager_title_button_type = 2130772073;
		/**
		 * title中button上下间距
		 */
		public static final int accountmanager_title_button_up_down_margin = 2130772069;
		/**
		 * title中的字体大小
		 */
		public static final int accountmanager_title_title_fontsize = 2130772072;
		public static final int accountmanager_titleandsendbuttonfontcolor = 2130772063;
		public static final int accountmanager_titlebackground = 2130772058;
		public static final int accountmanager_titlecancelbackground = 2130772059;
		/**
		 * 返回键距离左边的距离
		 */
		public static final int accountmanager_titlecancelmargin_left = 2130772066;
		/**
		 * title左边的字体信息
		 */
		public static final int accountmanager_titlelefttext = 2130772065;
		public static final int accountmanager_unregisterbackground = 2130772062;
		public static final int accountmanager_usernamebackground = 2130772060;
		public static final int accountsafe_logout_button_font_size = 2130772054;
		public static final int accountsafe_logout_visiable = 2130772050;
		/**
		 * title中button左右间距
		 */
		public static final int accountsafe_title_button_left_right_margin = 2130772053;
		/**
		 * title中按钮形状
		 */
		public static final int accountsafe_title_button_type = 2130772056;
		/**
		 * title中button上下间距
		 */
		public static final int accountsafe_title_button_up_down_margin = 2130772052;
		public static final int accountsafe_title_title_fontsize = 2130772055;
		public static final int accountsafeallbackground = 2130772040;
		/**
		 * 账号安全密码背景
		 */
		public static final int accountsafepasswordbackground = 2130772044;
		public static final int accountsafetextviewfontcolor = 2130772047;
		public static final int accountsafetitleandsendbuttonfontcolor = 2130772046;
		/**
		 * 账号安全title的背景信息
		 */
		public static final int accountsafetitlebackground = 2130772041;
		/**
		 * 账号安全退出按钮键
		 */
		public static final int accountsafetitlecancelbackground = 2130772042;
		/**
		 * 返回键距离左边的距离
		 */
		public static final int accountsafetitlecancelmargin_left = 2130772049;
		/**
		 * 账号安全title中的文字信息
		 */
		public static final int accountsafetitlelefttext = 2130772048;
		public static final int accountsafeunregisterbackground = 2130772045;
		public static final int accountsafeusernamebackground = 2130772043;
		/**
		 * 反馈编辑栏提示文字
		 */
		public static final int feeback_hint_txt = 2130772091;
		public static final int feeback_imagebutton_sendbutton_backgroundselector = 2130772099;
		public static final int feeback_sendbutton_text_color = 2130772097;
		public static final int feeback_sendbutton_text_size = 2130772098;
		public static final int feeback_title_button_left_right_margin = 2130772089;
		/**
		 * feeback按钮形状
		 */
		public static final int feeback_title_button_type = 2130772093;
		/**
		 * feeback上下间距
		 */
		public static final int feeback_title_button_up_down_margin = 2130772088;
		/**
		 * 反馈title中字体大小
		 */
		public static final int feeback_title_title_font_size = 2130772090;
		public static final int feeback_title_title_fontcolor = 2130772078;
		public static final int feebackbottompicbackground = 2130772083;
		public static final int feebackinstructionfontcolor = 2130772080;
		public static final int feebackllbackground = 2130772074;
		public static final int feebacktiltrighttext = 2130772082;
		public static final int feebacktitlebackground = 2130772075;
		public static final int feebacktitlecancelbackground = 2130772076;
		public static final int feebacktitlefontcolor = 2130772077;
		public static final int feebacktitlelefttext = 2130772081;
		public static final int feebacktitlelefttextmarginleft = 2130772085;
		public static final int feebacktitlelefttextsize = 2130772084;
		public static final int feebacktitlerighttextmarginright = 2130772087;
		public static final int feebacktitlerighttextsize = 2130772086;
		public static final int feebacktitlesendbackground = 2130772079;
		public static final int feedback_bottom_background = 2130772095;
		public static final int feedback_hint_textcolor = 2130772101;
		/**
		 * 编辑框文字颜色
		 */
		public static final int feedback_input_text_color = 2130772100;
		public static final int feedback_input_text_size = 2130772102;
		/**
		 * 发送按钮的类型
		 */
		public static final int feedback_send_button_type = 2130772096;
		/**
		 * 反馈右边按钮是否可见
		 */
		public static final int feedback_sendbutton_visible = 2130772104;
		public static final int feedback_title_rightbutton_visible = 2130772103;
		public static final int feedback_title_txt = 2130772092;
		public static final int feedbacksendselector = 2130772094;
		public static final int findpass_mail_allbackground = 2130772126;
		public static final int findpass_mail_btnbackground = 2130772124;
		public static final int findpass_mail_inputfontcolor = 2130772134;
		public static final int findpass_mail_introducefontcolorbackground = 2130772130;
		public static final int findpass_mail_passiedittextbackground = 2130772132;
		public static final int findpass_mail_passimagebackground = 2130772131;
		/**
		 * 密码编辑框前缀
		 */
		public static final int findpass_mail_passtitlelefttext = 2130772133;
		public static final int findpass_mail_send_button_background = 2130772135;
		public static final int findpass_mail_title_button_fontcolor = 2130772140;
		public static final int findpass_mail_title_button_fontsize = 2130772139;
		public static final int findpass_mail_title_button_left_right_margin = 2130772137;
		public static final int findpass_mail_title_button_type = 2130772141;
		public static final int findpass_mail_title_button_up_down_margin = 2130772136;
		public static final int findpass_mail_title_title_font_color = 2130772142;
		public static final int findpass_mail_title_title_font_size = 2130772138;
		public static final int findpass_mail_titleandsendbuttonfontcolorbackground = 2130772129;
		public static final int findpass_mail_titlebackground = 2130772125;
		public static final int findpass_mail_titlecancelbackground = 2130772127;
		public static final int findpass_mail_titlerightbackground = 2130772128;
		public static final int findpass_phone_allbackground = 2130772145;
		public static final int findpass_phone_btnbackground = 2130772143;
		public static final int findpass_phone_inputfontcolor = 2130772153;
		public static final int findpass_phone_introducefontcolorbackground = 2130772149;
		public static final int findpass_phone_passiedittextbackground = 2130772151;
		public static final int findpass_phone_passimagebackground = 2130772150;
		/**
		 * 输入密码编辑框前缀
		 */
		public static final int findpass_phone_passtitlelefttext = 2130772152;
		public static final int findpass_phone_send_button_background = 2130772154;
		public static final int findpass_phone_title_button_fontcolor = 2130772159;
		public static final int findpass_phone_title_button_fontsize = 2130772158;
		public static final int findpass_phone_title_button_left_right_margin = 2130772156;
		public static final int findpass_phone_title_button_type = 2130772160;
		public static final int findpass_phone_title_button_up_down_margin = 2130772155;
		public static final int findpass_phone_title_title_font_color = 2130772161;
		public static final int findpass_phone_title_title_font_size = 2130772157;
		public static final int findpass_phone_titleandsendbuttonfontcolorbackground = 2130772148;
		public static final int findpass_phone_titlebackground = 2130772144;
		public static final int findpass_phone_titlecancelbackground = 2130772146;
		public static final int findpass_phone_titlerightbackground = 2130772147;
		public static final int findpass_send_button_background = 2130772116;
		public static final int findpass_title_button_fontcolor = 2130772121;
		public static final int findpass_title_button_fontsize = 2130772120;
		public static final int findpass_title_button_left_right_margin = 2130772118;
		public static final int findpass_title_button_type = 2130772122;
		public static final int findpass_title_button_up_down_margin = 2130772117;
		public static final int findpass_title_title_font_color = 2130772123;
		public static final int findpass_title_title_font_size = 2130772119;
		public static final int findpassallbackground = 2130772107;
		public static final int findpassbtnbackground = 2130772105;
		public static final int findpassinputfontcolor = 2130772115;
		public static final int findpassintroducefontcolorbackground = 2130772111;
		public static final int findpasspassiedittextbackground = 2130772113;
		public static final int findpasspassimagebackground = 2130772112;
		public static final int findpasspasstitlelefttext = 2130772114;
		public static final int findpasstitleandsendbuttonfontcolorbackground = 2130772110;
		public static final int findpasstitlebackground = 2130772106;
		public static final int findpasstitlecancelbackground = 2130772108;
		public static final int findpasstitlerightbackground = 2130772109;
		public static final int function_introduce_allbackground_color = 2130772181;
		public static final int function_introduce_title_back_background = 2130772183;
		public static final int function_introduce_title_back_text = 2130772185;
		public static final int function_introduce_title_background = 2130772182;
		public static final int function_introduce_title_text_color = 2130772184;
		public static final int global_titlebar_bg = 2130772271;
		public static final int login_all_background_color = 2130771974;
		public static final int login_back_text = 2130771984;
		public static final int login_back_visiable = 2130771982;
		public static final int login_btn_background = 2130771972;
		public static final int login_checkbox = 2130771986;
		public static final int login_forget_pass_fontcolor = 2130771980;
		public static final int login_input_text_color = 2130771979;
		public static final int login_password_background = 2130771969;
		/**
		 * 登录密码编辑框背景
		 */
		public static final int login_password_edit_background = 2130771971;
		public static final int login_register_text = 2130771985;
		public static final int login_remembe_rpass_fontcolor = 2130771981;
		public static final int login_sendbutton_fontcolor = 2130771978;
		public static final int login_title_back_background = 2130771976;
		/**
		 * 标题栏背景
		 */
		public static final int login_title_background = 2130771975;
		public static final int login_title_button_fontsize = 2130771992;
		public static final int login_title_button_left_right_margin = 2130771991;
		public static final int login_title_button_type = 2130771994;
		public static final int login_title_button_up_down_margin = 2130771990;
		public static final int login_title_cancel_button_fontcolor = 2130771988;
		public static final int login_title_register_button_fontcolor = 2130771989;
		public static final int login_title_registerbutton_background = 2130771977;
		/**
		 * title中的文本字体颜色
		 */
		public static final int login_title_text_color = 2130771987;
		public static final int login_title_title_font_size = 2130771993;
		public static final int login_username_background = 2130771973;
		public static final int login_username_edit_background = 2130771970;
		public static final int logincheckbox = 2130771983;
		public static final int mailbinding_allbackground = 2130772164;
		public static final int mailbinding_btnbackground = 2130772162;
		public static final int mailbinding_inputfontcolor = 2130772172;
		public static final int mailbinding_introducefontcolorbackground = 2130772168;
		public static final int mailbinding_passiedittextbackground = 2130772170;
		public static final int mailbinding_passimagebackground = 2130772169;
		public static final int mailbinding_passtitlelefttext = 2130772171;
		public static final int mailbinding_send_button_background = 2130772173;
		public static final int mailbinding_title_button_fontcolor = 2130772178;
		public static final int mailbinding_title_button_fontsize = 2130772177;
		public static final int mailbinding_title_button_left_right_margin = 2130772175;
		public static final int mailbinding_title_button_type = 2130772179;
		public static final int mailbinding_title_button_up_down_margin = 2130772174;
		public static final int mailbinding_title_title_font_color = 2130772180;
		public static final int mailbinding_title_title_font_size = 2130772176;
		public static final int mailbinding_titleandsendbuttonfontcolorbackground = 2130772167;
		public static final int mailbinding_titlebackground = 2130772163;
		public static final int mailbinding_titlecancelbackground = 2130772165;
		public static final int mailbinding_titlerightbackground = 2130772166;
		public static final int mailregister_input_text_color = 2130772039;
		public static final int mailregister_send_button_textsize = 2130772031;
		public static final int mailregister_sendbutton_color = 2130772025;
		public static final int mailregister_sendbutton_unclick_color = 2130772026;
		public static final int mailregister_title_button_fontsize = 2130772034;
		/**
		 * title中button左右间距
		 */
		public static final int mailregister_title_button_left_right_margin = 2130772032;
		public static final int mailregister_title_button_type = 2130772036;
		public static final int mailregister_title_button_up_down_margin = 2130772033;
		public static final int mailregister_title_cancel_color = 2130772030;
		/**
		 * title标题加标题字体颜色
		 */
		public static final int mailregister_title_text_color = 2130772029;
		public static final int mailregister_title_title_font_size = 2130772035;
		public static final int mailregisterallbackground = 2130772016;
		public static final int mailregistercheckbox = 2130772017;
		public static final int mailregistercheckboxbackground = 2130772023;
		public static final int mailregisterinputfontcolorbackground = 2130772028;
		public static final int mailregisterintroducefontcolorbackground = 2130772024;
		public static final int mailregistermailcounteditbackground = 2130772038;
		public static final int mailregistermailregisterbackground = 2130772020;
		public static final int mailregisterpasswordeditbackground = 2130772022;
		public static final int mailregistertitlebackground = 2130772018;
		public static final int mailregistertitlecancelbackground = 2130772019;
		public static final int mailregistertitlelefttext = 2130772027;
		public static final int mailregistertmailcountimagebackground = 2130772037;
		public static final int mailregistertpasswordimagebackground = 2130772021;
		public static final int passwordimage_bg = 2130772239;
		public static final int phonebinding_all_background_color = 2130772249;
		/**
		 * back_text
		 */
		public static final int phonebinding_back_text = 2130772258;
		/**
		 * back_visiable
		 */
		public static final int phonebinding_back_visiable = 2130772257;
		public static final int phonebinding_btn_background = 2130772247;
		/**
		 * phonebinding_checkbox
		 */
		public static final int phonebinding_checkbox = 2130772260;
		/**
		 * forget_pass_fontcolor
		 */
		public static final int phonebinding_forget_pass_fontcolor = 2130772255;
		/**
		 * input_text_color
		 */
		public static final int phonebinding_input_text_color = 2130772254;
		/**
		 * introduce_text_color
		 */
		public static final int phonebinding_introduce_text_color = 2130772269;
		/**
		 * password_background
		 */
		public static final int phonebinding_password_background = 2130772244;
		/**
		 * password_edit_background
		 */
		public static final int phonebinding_password_edit_background = 2130772246;
		/**
		 * register_text
		 */
		public static final int phonebinding_register_text = 2130772259;
		/**
		 * remembe_rpass_fontcolor
		 */
		public static final int phonebinding_remembe_rpass_fontcolor = 2130772256;
		/**
		 * sendbutton_fontcolor
		 */
		public static final int phonebinding_sendbutton_fontcolor = 2130772253;
		/**
		 * title_back_background
		 */
		public static final int phonebinding_title_back_background = 2130772251;
		/**
		 * title_background
		 */
		public static final int phonebinding_title_background = 2130772250;
		/**
		 * button fontsize
		 */
		public static final int phonebinding_title_button_fontsize = 2130772266;
		public static final int phonebinding_title_button_left_right_margin = 2130772265;
		/**
		 * button type
		 */
		public static final int phonebinding_title_button_type = 2130772268;
		public static final int phonebinding_title_button_up_down_margin = 2130772264;
		/**
		 * title_cancel_button_fontcolor
		 */
		public static final int phonebinding_title_cancel_button_fontcolor = 2130772262;
		/**
		 * title_register_button_fontcolor
		 */
		public static final int phonebinding_title_register_button_fontcolor = 2130772263;
		/**
		 * title_registerbutton_background
		 */
		public static final int phonebinding_title_registerbutton_background = 2130772252;
		/**
		 * title_text_color
		 */
		public static final int phonebinding_title_text_color = 2130772261;
		/**
		 * title font size of title
		 */
		public static final int phonebinding_title_title_font_size = 2130772267;
		/**
		 * username_background
		 */
		public static final int phonebinding_username_background = 2130772248;
		/**
		 * username_edit_background
		 */
		public static final int phonebinding_username_edit_background = 2130772245;
		public static final int qrcode_allbackground_color = 2130772212;
		public static final int qrcode_back_text = 2130772219;
		public static final int qrcode_back_text_color = 2130772220;
		public static final int qrcode_back_text_size = 2130772228;
		public static final int qrcode_back_visiable = 2130772218;
		public static final int qrcode_downtext = 2130772226;
		public static final int qrcode_downtext_color = 2130772227;
		public static final int qrcode_downtext_fontsize = 2130772232;
		public static final int qrcode_leftlineimage = 2130772233;
		public static final int qrcode_qrcodeimage = 2130772223;
		public static final int qrcode_rightlineimage = 2130772237;
		public static final int qrcode_sharefriend_color = 2130772235;
		public static final int qrcode_sharefriend_fontsize = 2130772236;
		public static final int qrcode_sharefriend_text = 2130772234;
		public static final int qrcode_title_back_background = 2130772214;
		public static final int qrcode_title_background = 2130772213;
		public static final int qrcode_title_button_left_right_margin = 2130772217;
		public static final int qrcode_title_button_type = 2130772229;
		public static final int qrcode_title_button_up_down_margin = 2130772216;
		public static final int qrcode_title_text_color = 2130772215;
		public static final int qrcode_title_title_font_size = 2130772230;
		public static final int qrcode_title_title_text = 2130772222;
		public static final int qrcode_title_title_text_size = 2130772221;
		public static final int qrcode_uptext = 2130772224;
		public static final int qrcode_uptext_color = 2130772225;
		public static final int qrcode_uptext_fontsize = 2130772231;
		public static final int register_send_button_textsize = 2130772010;
		public static final int register_sendbutton_color = 2130772004;
		public static final int register_sendbutton_unclick_color = 2130772005;
		public static final int register_title_button_fontsize = 2130772013;
		public static final int register_title_button_left_right_margin = 2130772011;
		public static final int register_title_button_type = 2130772015;
		public static final int register_title_button_up_down_margin = 2130772012;
		public static final int register_title_cancel_color = 2130772009;
		public static final int register_title_text_color = 2130772008;
		public static final int register_title_title_font_size = 2130772014;
		public static final int registerallbackground = 2130771995;
		public static final int registercheckbox = 2130771996;
		public static final int registercheckboxbackground = 2130772002;
		public static final int registerinputfontcolorbackground = 2130772007;
		public static final int registerintroducefontcolorbackground = 2130772003;
		public static final int registerpasswordeditbackground = 2130772001;
		public static final int registerregisterbackground = 2130771999;
		public static final int registertitlebackground = 2130771997;
		public static final int registertitlecancelbackground = 2130771998;
		public static final int registertitlelefttext = 2130772006;
		public static final int registertpasswordimagebackground = 2130772000;
		public static final int retu_bg = 2130772241;
		public static final int selector_title_save_bg = 2130771968;
		public static final int send_selector_bg = 2130772242;
		public static final int share_title_title_text = 2130772238;
		public static final int titlebar_bg = 2130772270;
		public static final int top_background_bg = 2130772240;
		public static final int uep_allbackground_color = 2130772186;
		public static final int uep_back_text = 2130772198;
		public static final int uep_back_text_color = 2130772199;
		public static final int uep_back_text_size = 2130772200;
		public static final int uep_back_visiable = 2130772197;
		public static final int uep_bottom_button_background = 2130772191;
		public static final int uep_bottom_button_text_color = 2130772193;
		public static final int uep_bottom_item_background = 2130772192;
		public static final int uep_bottom_textview_color = 2130772194;
		public static final int uep_checkbox = 2130772190;
		public static final int uep_title_back_background = 2130772188;
		/**
		 * title_background
		 */
		public static final int uep_title_background = 2130772187;
		public static final int uep_title_button_left_right_margin = 2130772196;
		/**
		 * title中button上下间距
		 */
		public static final int uep_title_button_up_down_margin = 2130772195;
		public static final int uep_title_text_color = 2130772189;
		public static final int uep_title_title_text_size = 2130772201;
		public static final int ula_allbackground_color = 2130772202;
		public static final int ula_back_visiable = 2130772210;
		public static final int ula_title_back_background = 2130772204;
		public static final int ula_title_back_text = 2130772206;
		public static final int ula_title_background = 2130772203;
		public static final int ula_title_button_fontsize = 2130772209;
		public static final int ula_title_button_left_right_margin = 2130772208;
		public static final int ula_title_button_up_down_margin = 2130772207;
		public static final int ula_title_cancel_button_fontcolor = 2130772211;
		public static final int ula_title_text_color = 2130772205;
		public static final int usernameimage_bg = 2130772243;
	}
	public static final class color {
		public static final int accountsafeallbackground = 2131165187;
		public static final int app_top_title_font_color = 2131165184;
		public static final int black = 2131165190;
		public static final int blue = 2131165192;
		public static final int dialog_backgroup = 2131165197;
		public static final int feedbackallbackground = 2131165188;
		public static final int findpassallbackground = 2131165191;
		public static final int gray = 2131165195;
		public static final int loginallbackground = 2131165185;
		public static final int news_logo_color = 2131165196;
		public static final int registerallbackground = 2131165186;
		public static final int transparent = 2131165198;
		public static final int uepAllbackgroundcolor = 2131165193;
		public static final int ulaAllbackgroundcolor = 2131165194;
		public static final int white = 2131165189;
	}
	public static final class dimen {
		public static final int Account_edit_width = 2131427340;
		public static final int Account_security_reg_editleft = 2131427339;
		public static final int Account_security_reg_edittop = 2131427338;
		/**
		 * 账号安全第一步layout的margintop
		 */
		public static final int Account_security_reg_layout_marginTop = 2131427337;
		public static final int account_safe_title_cancel_font_size = 2131427345;
		public static final int app_top_title_button_font_size = 2131427336;
		public static final int app_top_title_button_width = 2131427334;
		public static final int app_top_title_font_size = 2131427335;
		public static final int app_top_title_height = 2131427330;
		public static final int appstitlelefttextsize = 2131427342;
		public static final int common_title_left_right_margin = 2131427347;
		public static final int common_title_up_down_margin = 2131427346;
		public static final int feebacktitlelefttextsize = 2131427343;
		public static final int feebacktitlerighttextsize = 2131427344;
		public static final int feedback_input_text_size = 2131427350;
		/**
		 * feeback按钮文字大小
		 */
		public static final int feedback_sendbutton_text_size = 2131427349;
		public static final int qrcode_sharefriend_font_size = 2131427348;
		public static final int title_button_padingleft = 2131427331;
		public static final int title_button_padingright = 2131427332;
		public static final int title_button_textSize = 2131427328;
		public static final int title_height = 2131427329;
		public static final int title_save_title_marginright = 2131427333;
		public static final int zero_dp = 2131427341;
	}
	public static final class anim {
		public static final int progressbar = 2130968596;
	}
	public static final class drawable {
		public static final int alert_dialog_bottom_background = 2130837542;
		public static final int alert_dialog_button_normal_background = 2130837543;
		public static final int alert_dialog_button_onclick_background = 2130837544;
		public static final int alert_dialog_buttton_onclick_selector = 2130837545;
		public static final int alert_dialog_title_background = 2130837546;
		public static final int arrow_to_right = 2130837555;
		public static final int bottom_bg_default = 2130837580;
		public static final int buttom = 2130837600;
		public static final int button_background_circle_normal = 2130837601;
		public static final int button_background_circle_onclick = 2130837602;
		public static final int button_background_circle_onclick_selector = 2130837603;
		public static final int cancel_click = 2130837606;
		public static final int changimage = 2130837607;
		public static final int checkboxchecked = 2130837610;
		public static final int checkboxunchecked = 2130837611;
		public static final int choose_sex_line = 2130837632;
		public static final int common_about_feedfunction_back = 2130837669;
		public static final int common_about_online = 2130837670;
		public static final int common_about_outline = 2130837671;
		public static final int common_about_return_bt = 2130837672;
		public static final int common_about_send_bt = 2130837673;
		public static final int common_about_top_background = 2130837674;
		public static final int common_contact_select_table_item_backgroup = 2130837696;
		public static final int common_contact_select_table_item_backgroup_onclick = 2130837698;
		public static final int common_contact_select_table_item_selector = 2130837699;
		public static final int common_down_manager = 2130837701;
		public static final int common_head_view = 2130837702;
		public static final int common_search_backgroup = 2130837703;
		public static final int common_search_bakcgroup = 2130837704;
		public static final int common_search_result_soud_icon = 2130837705;
		public static final int common_search_sound = 2130837706;
		public static final int common_search_sound_bt = 2130837707;
		public static final int common_search_sound_fragment = 2130837708;
		public static final int common_search_sound_onclick = 2130837709;
		public static final int common_search_sprinner_backpackgroup = 2130837710;
		public static final int common_search_start = 2130837711;
		public static final int common_search_start_onclick = 2130837712;
		public static final int common_search_start_result = 2130837713;
		public static final int common_search_text_delete = 2130837714;
		public static final int default_news_photo = 2130837765;
		public static final int delete_normal = 2130837779;
		public static final int delete_pressed = 2130837781;
		public static final int discusstextframe = 2130837807;
		public static final int editview = 2130837818;
		public static final int feecbakinputbackground = 2130837911;
		public static final int feedback_imgbt_back = 2130837912;
		public static final int feedback_imgbt_back_click = 2130837913;
		public static final int feedback_sendimagebutton_selector = 2130837914;
		public static final int feedbackanswerbac = 2130837915;
		public static final int feedbackclick = 2130837917;
		public static final int feedbacknoclick = 2130837918;
		public static final int feedbackquestionbac = 2130837919;
		public static final int feedbacksend = 2130837920;
		public static final int feedbacksendclick = 2130837921;
		public static final int ic_launcher = 2130838012;
		public static final int ic_pulltorefresh_arrow = 2130838013;
		public static final int ic_pulltorefresh_arrow_up = 2130838014;
		public static final int icon = 2130838015;
		public static final int image_back = 2130838016;
		public static final int image_cownload = 2130838017;
		public static final int location_text = 2130838073;
		public static final int login_checkbox_selector = 2130838074;
		public static final int login_input_down = 2130838075;
		public static final int login_input_up = 2130838076;
		public static final int loginbuttonbackground_selector = 2130838077;
		public static final int loginframebackground = 2130838078;
		public static final int logintitlecancelselector = 2130838079;
		public static final int logintitlerightbuttonselector = 2130838083;
		public static final int mobile_360_assistance = 2130838117;
		public static final int moreandlog = 2130838128;
		public static final int moreandlogclick = 2130838141;
		public static final int news_big_qrcode = 2130838161;
		public static final int news_qrcode = 2130838170;
		public static final int org_item_bg_all = 2130838189;
		public static final int org_item_bg_all_pressed = 2130838190;
		public static final int org_item_bg_down = 2130838191;
		public static final int org_item_bg_down_pressed = 2130838192;
		public static final int org_item_bg_middle = 2130838193;
		public static final int org_item_bg_middle_pressed = 2130838194;
		public static final int org_item_bg_up = 2130838195;
		public static final int org_item_bg_up_pressed = 2130838196;
		public static final int papernormal = 2130838212;
		public static final int papernormal_white = 2130838213;
		public static final int passwordimage = 2130838216;
		public static final int process_dialog_background = 2130838236;
		public static final int process_dialog_circle_background = 2130838237;
		public static final int progress = 2130838238;
		public static final int pulltorefresh_down_arrow = 2130838241;
		public static final int pulltorefresh_up_arrow = 2130838242;
		public static final int qrcode_leftline = 2130838243;
		public static final int qrcode_rightline = 2130838244;
		public static final int retu = 2130838268;
		public static final int search_btn = 2130838295;
		public static final int setting_frame_all = 2130838365;
		public static final int setting_frame_down = 2130838366;
		public static final int setting_frame_middle = 2130838367;
		public static final int setting_frame_up = 2130838368;
		public static final int system_cancel = 2130838468;
		public static final int system_cancel_click = 2130838469;
		public static final int system_cancel_click_gray = 2130838470;
		public static final int system_cancel_selector = 2130838471;
		public static final int tanchu = 2130838472;
		public static final int titlerightbutton = 2130838495;
		public static final int titlerightbuttonclick = 2130838496;
		public static final int top = 2130838499;
		public static final int top_background = 2130838500;
		public static final int u49_line = 2130838514;
		public static final int updateicon = 2130838520;
		public static final int usernameimage = 2130838534;
	}
	public static final class layout {
		public static final int account_safe = 2130903040;
		public static final int account_security_mail_registration = 2130903041;
		/**
		 * 账号安全第一步layout
		 */
		public static final int account_security_registration = 2130903042;
		public static final int accountmanager = 2130903043;
		public static final int common_about_dis_layout_items = 2130903109;
		public static final int common_about_layout_about_versions = 2130903110;
		public static final int common_about_layout_child_items = 2130903111;
		public static final int common_checkupdate_alert = 2130903123;
		public static final int common_contact_select_photo_items = 2130903124;
		public static final int common_download_search_url = 2130903125;
		public static final int common_gotograde_alert = 2130903126;
		public static final int common_gotograde_item_alert = 2130903127;
		public static final int common_head_image_view = 2130903128;
		public static final int common_search_fragment = 2130903129;
		public static final int common_search_layout = 2130903130;
		public static final int common_search_sprinner_item = 2130903131;
		public static final int download_dialog = 2130903142;
		public static final int edit_number_view = 2130903144;
		public static final int edit_password_view = 2130903145;
		public static final int feedbackheader = 2130903150;
		public static final int feedbackheaderselector = 2130903151;
		public static final int feedbacklayout = 2130903152;
		public static final int feedbacklayoutitem = 2130903153;
		public static final int feedbacksendselector = 2130903154;
		public static final int findback_password = 2130903155;
		public static final int findback_password_mail = 2130903156;
		public static final int findback_password_phone = 2130903157;
		public static final int function_introduce_default = 2130903159;
		public static final int image_switcher = 2130903180;
		public static final int image_switcher_item = 2130903181;
		public static final int listviewfootview = 2130903201;
		public static final int login = 2130903205;
		public static final int mailbinding = 2130903206;
		public static final int notification_view = 2130903225;
		public static final int notify = 2130903227;
		public static final int phonebinding = 2130903237;
		public static final int process_dialog = 2130903241;
		public static final int qrcode_layout = 2130903244;
		public static final int refresh_footer = 2130903246;
		public static final int refresh_header = 2130903247;
		public static final int share_list_item = 2130903253;
		public static final int update_layout = 2130903268;
		public static final int update_notify_view = 2130903269;
		/**
		 * 用户体验改进计划
		 */
		public static final int user_experience_improve_plan = 2130903270;
		/**
		 * 用户使用许可协议
		 */
		public static final int user_license_agreement = 2130903272;
	}
	public static final class string {
		public static final int Account_security_reg = 2131230753;
		public static final int Account_security_reg_next_note = 2131230757;
		public static final int Account_security_reg_pro = 2131230758;
		public static final int Account_security_reg_remind = 2131230755;
		public static final int Account_security_reg_text_title_1 = 2131230756;
		public static final int Account_security_suretext = 2131230742;
		public static final int account_format_incorrect = 2131230887;
		public static final int account_name = 2131230739;
		public static final int account_register = 2131230732;
		public static final int account_safe = 2131230731;
		public static final int app_name = 2131230802;
		public static final int applistdetail = 2131230778;
		public static final int authcode_format_incorrect = 2131230910;
		public static final int authcode_not_null = 2131230909;
		public static final int beforefz = 2131230800;
		public static final int beforexs = 2131230801;
		public static final int bind_fail = 2131230898;
		public static final int bind_success = 2131230911;
		public static final int build_send_pakage_fail = 2131230920;
		public static final int cancel = 2131230826;
		public static final int cellphone_not_null = 2131230908;
		public static final int change_fail = 2131230877;
		public static final int change_pass_fail = 2131230870;
		public static final int change_pass_success = 2131230871;
		public static final int change_password = 2131230733;
		public static final int change_success = 2131230876;
		public static final int changeing_pass = 2131230869;
		public static final int changephonenum = 2131230807;
		public static final int changing_cellphone = 2131230933;
		public static final int choice_please = 2131230923;
		public static final int column_name_exception = 2131230839;
		public static final int common_about_version_content = 2131230727;
		public static final int common_app_name = 2131230720;
		public static final int common_feedback_header_send = 2131230729;
		public static final int common_feedback_header_title = 2131230728;
		public static final int common_search_download_poiton = 2131230724;
		public static final int common_search_download_title = 2131230722;
		public static final int common_search_please_content = 2131230723;
		public static final int common_search_prompt_cancel = 2131230726;
		public static final int common_search_prompt_ok = 2131230725;
		public static final int common_search_result = 2131230721;
		public static final int connet_timeout = 2131230853;
		public static final int create_file_fail = 2131230832;
		public static final int current_is_newest = 2131230821;
		public static final int current_pass_incorrect = 2131230863;
		public static final int currentversionishighest = 2131230809;
		public static final int date_not_invalidate = 2131230850;
		public static final int daxiao = 2131230935;
		public static final int down_fail = 2131230811;
		public static final int down_success = 2131230829;
		public static final int down_text = 2131230768;
		public static final int download_holdon = 2131230825;
		public static final int download_onback = 2131230922;
		public static final int evlenPhonenum = 2131230740;
		public static final int feedback_fail = 2131230816;
		public static final int feedback_success_thanjs = 2131230936;
		public static final int feedbackhinttxt = 2131230759;
		public static final int feedbacksendButtonvisible = 2131230761;
		public static final int feedbacktitletext = 2131230775;
		public static final int file_not_exist = 2131230849;
		public static final int file_save_fail = 2131230854;
		public static final int file_save_to = 2131230855;
		public static final int find_new_version = 2131230925;
		public static final int find_pass_fail = 2131230883;
		public static final int find_password = 2131230743;
		public static final int findout_new_version = 2131230926;
		public static final int fz10 = 2131230788;
		public static final int fz20 = 2131230789;
		public static final int fz30 = 2131230790;
		public static final int fz40 = 2131230791;
		public static final int fz50 = 2131230792;
		public static final int ganggang = 2131230787;
		public static final int get_auth_code = 2131230857;
		public static final int get_auth_code_fail = 2131230881;
		public static final int get_auth_code_space = 2131230856;
		public static final int get_authcode_fail = 2131230845;
		public static final int get_authcode_success = 2131230912;
		public static final int get_data_fail = 2131230813;
		public static final int get_location_exception = 2131230841;
		public static final int get_pic_exception = 2131230835;
		public static final int get_version_fail_try_again = 2131230820;
		public static final int getting_newst_version_info = 2131230819;
		public static final int gettinging = 2131230880;
		public static final int gettokencode = 2131230806;
		public static final int goto_mailbox_bind_confirm = 2131230897;
		public static final int goto_mailbox_regist_confirm = 2131230906;
		public static final int goto_mailbox_reset = 2131230901;
		public static final int have_a_feedback_reply = 2131230817;
		public static final int i_have_read_agree = 2131230913;
		public static final int input_11_new_number = 2131230874;
		public static final int input_6_12_current_pass = 2131230862;
		public static final int input_6_16_char_pass = 2131230865;
		public static final int input_6_16_current_pass = 2131230861;
		public static final int input_account_first_please = 2131230886;
		public static final int input_authcode_please = 2131230875;
		public static final int input_correct_authcode = 2131230932;
		public static final int input_correct_number_format = 2131230872;
		public static final int input_current_pass = 2131230860;
		public static final int input_input_mail_account = 2131230899;
		public static final int input_mail_account_format_incorrect = 2131230900;
		public static final int input_new_number_please = 2131230873;
		public static final int input_new_pass_again = 2131230866;
		public static final int input_new_pass_please = 2131230864;
		public static final int input_not_as_befor = 2131230867;
		public static final int input_pass_please = 2131230902;
		public static final int json_fortmat_exception = 2131230852;
		public static final int json_parse_exception = 2131230851;
		public static final int load = 2131230735;
		public static final int loading = 2131230818;
		public static final int login_fail = 2131230884;
		public static final int login_first = 2131230893;
		public static final int login_first_back_again_logout = 2131230885;
		public static final int login_success = 2131230892;
		public static final int loginbacktext = 2131230763;
		public static final int logining_holdon = 2131230891;
		public static final int loginregistertext = 2131230764;
		public static final int logout = 2131230734;
		public static final int logout_success = 2131230858;
		public static final int logouting_pleaseholedon = 2131230879;
		public static final int mail_account_format_incorrect = 2131230895;
		public static final int mail_account_not_null = 2131230894;
		public static final int more = 2131230939;
		public static final int needupdate = 2131230771;
		public static final int net_work_exception = 2131230837;
		public static final int new_notification = 2131230830;
		public static final int new_old_can_not_same = 2131230868;
		public static final int new_version_introduce = 2131230824;
		public static final int newnumber = 2131230805;
		public static final int newnumplace = 2131230808;
		public static final int no_function_introduce = 2131230823;
		public static final int no_network = 2131230822;
		public static final int no_network_no_findback = 2131230882;
		public static final int no_sim = 2131230917;
		public static final int no_work_no_regist = 2131230916;
		public static final int noneed_update = 2131230773;
		public static final int nonet = 2131230774;
		public static final int operate_success = 2131230834;
		public static final int operate_timout_error = 2131230848;
		public static final int operating = 2131230896;
		public static final int parse_xml_exception = 2131230836;
		public static final int pass_lenth_less6 = 2131230903;
		public static final int pass_lenth_morethan_12 = 2131230890;
		public static final int pass_lenth_morethan_16 = 2131230889;
		public static final int pass_lenth_mortth16 = 2131230904;
		public static final int passlenth_less_6 = 2131230888;
		public static final int password = 2131230741;
		public static final int password_findback = 2131230745;
		public static final int password_reset_success = 2131230746;
		public static final int phoneNumber = 2131230730;
		public static final int phonebindtokencode = 2131230744;
		public static final int pic_too_large = 2131230844;
		public static final int platform = 2131230754;
		public static final int please_click_to_upgrage = 2131230927;
		public static final int please_input_feedback_content = 2131230814;
		public static final int pleaseinputtext = 2131230803;
		public static final int pull_to_refresh_footer_pull_label = 2131230780;
		public static final int pull_to_refresh_footer_refreshing_label = 2131230781;
		public static final int pull_to_refresh_footer_release_label = 2131230779;
		public static final int pull_to_refresh_pull_label = 2131230782;
		public static final int pull_to_refresh_pull_label_time = 2131230783;
		public static final int pull_to_refresh_refreshing_label = 2131230785;
		public static final int pull_to_refresh_release_label = 2131230784;
		public static final int pull_to_refresh_tap_label = 2131230786;
		public static final int qrcode = 2131230766;
		public static final int querying = 2131230772;
		public static final int read_agree_deal = 2131230905;
		public static final int record_not_exist = 2131230838;
		public static final int redownload = 2131230769;
		public static final int regist_fail = 2131230907;
		public static final int register = 2131230736;
		public static final int register_reset = 2131230738;
		public static final int register_success = 2131230737;
		public static final int reloadupdate = 2131230770;
		public static final int ri = 2131230799;
		public static final int save_exception = 2131230842;
		public static final int sdcard_full_reload = 2131230812;
		public static final int send_fail = 2131230915;
		public static final int send_message_fail = 2131230921;
		public static final int send_succes = 2131230914;
		public static final int sending = 2131230815;
		public static final int sending_message = 2131230918;
		public static final int server_address_exception = 2131230847;
		public static final int server_return_exception = 2131230840;
		public static final int server_source_not_exist = 2131230833;
		public static final int shangwei_login = 2131230878;
		public static final int share = 2131230777;
		public static final int share_getoldpic = 2131230749;
		public static final int share_getpic_crame = 2131230751;
		public static final int share_getpic_local = 2131230752;
		public static final int share_nooldpic = 2131230750;
		public static final int share_renren = 2131230748;
		public static final int share_send = 2131230747;
		public static final int sharefriendtext = 2131230776;
		public static final int source_file_changed = 2131230931;
		public static final int source_file_not_exist = 2131230930;
		public static final int sure = 2131230919;
		public static final int today = 2131230937;
		public static final int tokencode = 2131230804;
		public static final int typefase = 2131230762;
		public static final int un_logined = 2131230859;
		public static final int up_text = 2131230767;
		public static final int update_fail_please_update_hand = 2131230810;
		public static final int update_package_download = 2131230831;
		public static final int updateinfo = 2131230765;
		public static final int upgrage = 2131230928;
		public static final int upgrageornot = 2131230929;
		public static final int upload_file_error = 2131230843;
		public static final int user_login_fail = 2131230846;
		public static final int user_no_login_get_session_exception = 2131230828;
		public static final int version_code = 2131230934;
		public static final int visible = 2131230760;
		public static final int xs1 = 2131230793;
		public static final int xs10 = 2131230796;
		public static final int xs20 = 2131230797;
		public static final int xs3 = 2131230794;
		public static final int xs5 = 2131230795;
		public static final int yanzheng_fail = 2131230924;
		public static final int yesterday = 2131230938;
		public static final int your_account_login_somewhere_else = 2131230827;
		public static final int yue = 2131230798;
	}
	public static final class id {
		public static final int Account_security_but_return = 2131296832;
		public static final int Account_security_registration = 2131296305;
		public static final int Account_security_registration_rl = 2131296308;
		public static final int Account_security_registration_text = 2131296885;
		public static final int Account_security_registration_text_1 = 2131296309;
		public static final int about_wv_introfunction = 2131296890;
		public static final int account_regg = 2131296304;
		public static final int account_safe_back = 2131296280;
		public static final int account_safe_back_imagebutton = 2131296281;
		public static final int account_safe_password = 2131296287;
		public static final int account_safe_phone = 2131296284;
		public static final int account_safe_top = 2131296279;
		public static final int account_security_proid = 2131296302;
		public static final int accountzone = 2131296317;
		public static final int add_more_rl = 2131296860;
		public static final int add_moredata_tv = 2131296861;
		public static final int add_mores_pb = 2131296862;
		public static final int agreement = 2131296303;
		public static final int allbac = 2131296957;
		public static final int bt_back = 2131296889;
		public static final int btn_share_grid = 2131297212;
		public static final int cancel = 2131297284;
		public static final int cellphone_binding_img = 2131296324;
		public static final int cellphone_binding_rl = 2131296322;
		public static final int cellphone_binding_tv = 2131296323;
		public static final int cellphone_binding_tv_show = 2131296325;
		public static final int changePassword = 2131296285;
		public static final int changePhoneNumber = 2131296282;
		public static final int change_account_active_code_region = 2131296818;
		public static final int change_account_active_code_tv = 2131296819;
		public static final int change_account_getactive_code_region = 2131296822;
		public static final int change_account_line = 2131296817;
		public static final int change_account_line_four = 2131296821;
		public static final int change_account_line_three = 2131296829;
		public static final int change_account_line_two = 2131296824;
		public static final int change_account_national_code = 2131296816;
		public static final int change_account_new_account = 2131296814;
		public static final int change_account_new_account_region = 2131296813;
		public static final int change_account_title_tv = 2131296812;
		public static final int change_account_two_button_region = 2131296830;
		public static final int change_dealpass_rl = 2131296332;
		public static final int change_dealpass_tv = 2131296333;
		public static final int change_longinpass_rl = 2131296330;
		public static final int change_longinpass_tv = 2131296331;
		public static final int change_pass_text = 2131296286;
		public static final int check_update_cancel = 2131296754;
		public static final int check_update_content = 2131296752;
		public static final int chenck_update_confirm = 2131296753;
		public static final int common_about_textview_disclar = 2131296700;
		public static final int common_app_tag_first = 2131296256;
		public static final int common_app_tag_second = 2131296257;
		public static final int common_app_tag_third = 2131296258;
		public static final int common_feedback_header_name = 2131296863;
		public static final int common_feedback_return = 2131296867;
		public static final int common_feedback_return_imagebutton = 2131296866;
		public static final int common_feedback_send = 2131296865;
		public static final int common_head_bg_img = 2131296768;
		public static final int common_head_bg_tv = 2131296769;
		public static final int common_head_st_img = 2131296770;
		public static final int common_search_auto_text_content = 2131296773;
		public static final int common_search_delete = 2131296774;
		public static final int common_search_igbt_sound = 2131296771;
		public static final int common_search_result = 2131296772;
		public static final int common_select_content = 2131296760;
		public static final int common_select_imageview_onclick = 2131296259;
		public static final int common_select_message_content = 2131296759;
		public static final int common_select_title_content = 2131296758;
		public static final int common_textView1 = 2131296864;
		public static final int confim_password = 2131296826;
		public static final int content_scrollview = 2131297291;
		public static final int content_view_image = 2131297285;
		public static final int content_view_progress = 2131297287;
		public static final int content_view_text1 = 2131297286;
		public static final int curent_pass = 2131296833;
		public static final int delete_layout_inflater = 2131296761;
		public static final int des = 2131297108;
		public static final int description = 2131297282;
		public static final int emptyline = 2131296871;
		public static final int et_number_active_code = 2131296820;
		public static final int et_number_new = 2131296815;
		public static final int et_password_new = 2131296836;
		public static final int et_password_old = 2131296834;
		public static final int et_password_sure = 2131296837;
		public static final int feedbackEdittext = 2131296872;
		public static final int feedback_progress = 2131296565;
		public static final int feedbackanswer = 2131296878;
		public static final int feedbackbottom = 2131296868;
		public static final int feedbackcontenttv = 2131296876;
		public static final int feedbackcontenttvreceive = 2131296879;
		public static final int feedbacklistview = 2131296874;
		public static final int feedbackquestion = 2131296875;
		public static final int feedbacksendbut = 2131296869;
		public static final int feedbacksendbut_imagebutton_send = 2131296870;
		public static final int feedbacktime = 2131296877;
		public static final int feedbacktimereceive = 2131296880;
		public static final int find_new_password = 2131296887;
		public static final int findback_password_mail = 2131296884;
		public static final int findback_password_phone = 2131296883;
		public static final int findback_password_send = 2131296888;
		public static final int findbackpasswordimage = 2131296886;
		public static final int finish_size = 2131296808;
		public static final int fogetpasswordregion = 2131297035;
		public static final int foottextview = 2131297024;
		public static final int forget_password = 2131297037;
		public static final int getactivecode = 2131296823;
		public static final int getauth = 2131297146;
		public static final int gotograde_cancel = 2131296765;
		public static final int iamgeview_jiantou = 2131296704;
		public static final int imageback = 2131296958;
		public static final int include_nav_save_button_save = 2131296965;
		public static final int item = 2131296775;
		public static final int iu_binding_img = 2131296320;
		public static final int iu_binding_rl = 2131296318;
		public static final int iu_binding_tv = 2131296319;
		public static final int iu_binding_tv_show = 2131296321;
		public static final int iv_news_showphoto_title_tv1 = 2131296962;
		public static final int iv_news_showphoto_title_tv2 = 2131296963;
		public static final int iv_news_showphoto_title_tv3 = 2131296964;
		public static final int layout_about_imageview_appicon = 2131296701;
		public static final int layout_about_textview_appname = 2131296702;
		public static final int load_account = 2131296297;
		public static final int load_buttong = 2131297038;
		public static final int load_password = 2131296301;
		public static final int location_layout = 2131296827;
		public static final int location_text = 2131296828;
		public static final int logincheckbox = 2131297036;
		public static final int loginfragmentll = 2131296293;
		public static final int logout = 2131296288;
		public static final int logout_bak = 2131296289;
		public static final int mail_binding_img = 2131296328;
		public static final int mail_binding_rl = 2131296326;
		public static final int mail_binding_tv = 2131296327;
		public static final int mail_binding_tv_show = 2131296329;
		public static final int mail_register_title_region = 2131296290;
		public static final int mailregister_tv = 2131296316;
		public static final int marketGridView = 2131296764;
		public static final int marketIcon = 2131296766;
		public static final int marketText = 2131296767;
		public static final int market_progress = 2131296705;
		public static final int menu_config_a = 2131296295;
		public static final int menu_config_b = 2131296299;
		public static final int menu_config_back = 2131297032;
		public static final int menu_config_back_imagebutton = 2131297033;
		public static final int menu_config_confirm = 2131297034;
		public static final int mobile_360_assistance = 2131297039;
		public static final int name = 2131296535;
		public static final int newpass = 2131296835;
		public static final int news_conent_title = 2131296961;
		public static final int notification_image = 2131297100;
		public static final int notification_message_text = 2131297102;
		public static final int notification_title_text = 2131297101;
		public static final int ok = 2131297283;
		public static final int passwordregion = 2131296298;
		public static final int percent = 2131296807;
		public static final int phone_number_text = 2131296283;
		public static final int phonebindwatchout = 2131297145;
		public static final int pic_national_code_region = 2131296825;
		public static final int popup_item_1 = 2131296756;
		public static final int popup_item_2 = 2131296757;
		public static final int progress_bar = 2131296806;
		public static final int progress_dialog_message = 2131297161;
		public static final int progress_dialog_processbar = 2131297160;
		public static final int progressdialog_ll = 2131297159;
		public static final int pull_to_load_image = 2131297175;
		public static final int pull_to_load_progress = 2131297174;
		public static final int pull_to_load_text = 2131297176;
		public static final int pull_to_refresh_header = 2131297173;
		public static final int pull_to_refresh_image = 2131297165;
		public static final int pull_to_refresh_progress = 2131297164;
		public static final int pull_to_refresh_text = 2131297162;
		public static final int pull_to_refresh_updated_at = 2131297177;
		public static final int qrcode_downtext = 2131297170;
		public static final int qrcode_qrcode = 2131297169;
		public static final int qrcode_uptext = 2131297168;
		public static final int refreshcontroler = 2131296873;
		public static final int register_back = 2131296291;
		public static final int register_back_imagebutton = 2131296292;
		public static final int register_inputpassregion = 2131296310;
		public static final int register_password = 2131296313;
		public static final int register_send = 2131296306;
		public static final int register_title_region = 2131296307;
		public static final int registerpasswordimage = 2131296311;
		public static final int searchpassword_return_button = 2131296881;
		public static final int searchpassword_return_button_imagebutton = 2131296882;
		public static final int select_cancel = 2131296763;
		public static final int select_confirm = 2131296762;
		public static final int src = 2131297107;
		public static final int sure = 2131296831;
		public static final int text_share_name = 2131297213;
		public static final int textview_about_name = 2131296703;
		public static final int textview_register = 2131296314;
		public static final int time = 2131296536;
		public static final int title_content_text = 2131296755;
		public static final int title_relative = 2131297288;
		public static final int titlerl = 2131297031;
		public static final int tv_news_showphoto_newstitle = 2131296959;
		public static final int uep_checkbox = 2131297295;
		public static final int uninneruser = 2131296315;
		public static final int use_exp = 2131297323;
		public static final int use_pronals = 2131297293;
		public static final int user = 2131297292;
		public static final int user_experence_return_button = 2131297321;
		public static final int user_experence_return_button_imagebutton = 2131297322;
		public static final int user_experience_button_default = 2131297294;
		public static final int user_pro_return_button_default = 2131297289;
		public static final int user_pro_return_button_default_imagebutton = 2131297290;
		public static final int usernameline = 2131296296;
		public static final int usernameline_down = 2131296300;
		public static final int usernameregion = 2131296294;
		public static final int userpassline_down = 2131296312;
		public static final int vp = 2131296960;
	}
	public static final class style {
		public static final int AlertDialogCancleButton = 2131361819;
		public static final int AlertDialogConfirmButton = 2131361818;
		public static final int AlertDialogTitleTextView = 2131361817;
		public static final int AppTheme = 2131361795;
		public static final int CustomProgressStyle = 2131361815;
		public static final int NotificationText = 2131361796;
		public static final int NotificationTitle = 2131361798;
		public static final int ThemeBlack = 2131361824;
		public static final int ThemeBlue = 2131361823;
		public static final int ThemeGreen = 2131361825;
		public static final int ThemeRed = 2131361822;
		public static final int accountmanager = 2131361803;
		public static final int accountsafe = 2131361802;
		public static final int dialog = 2131361820;
		public static final int dialog_qrcode = 2131361821;
		public static final int feeback = 2131361804;
		public static final int feedbackCustomProgressStyle = 2131361816;
		public static final int findpass = 2131361806;
		public static final int findpass_mail_ = 2131361805;
		public static final int findpass_phone_ = 2131361807;
		public static final int function_introduce = 2131361809;
		public static final int login = 2131361799;
		public static final int mailbinding_ = 2131361808;
		public static final int mailregister = 2131361801;
		public static final int menu_dialog = 2131361793;
		public static final int phonebinding = 2131361813;
		public static final int ppublic_comment_CheckBox = 2131361814;
		public static final int process_dialog = 2131361794;
		public static final int qrcode = 2131361812;
		public static final int register = 2131361800;
		public static final int title_button_style = 2131361797;
		public static final int uep = 2131361811;
		public static final int ula = 2131361810;
		public static final int welcome = 2131361792;
	}
	public static final class xml {
		public static final int ipfile = 2131034112;
	}
}
