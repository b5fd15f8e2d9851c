package com.jh.news;

/**
 * Holder for resource identifiers: drawables, layouts, strings and other
 * assets are addressed by the integer constants nested in the classes below,
 * each of which holds the identifiers belonging to one resource category.
 */
public final class R {
	/**
	 * Holder for widget identifiers declared in the layout files.
	 */
	public static final class id
	{
		public static final int newsContentViewPager;
		
		public static final int no_org_img;
		public static final int no_org_text;
		public static final int no_org_show;
		public static final int phonebindwatchout = 2131297145;
		public static final int text_share_name = 2131297213;
		/**
		 * 新闻评论列表：用户昵称 
		 */
		public static final int news_comment_list_name;
		/**
		 * 新闻评论列表：评论发表时间 
		 */
		public static final int news_comment_list_time;
		public static final int no_disclose;
		/**
		 * 新闻评论列表：底部分割线 
		 */
		public static final int news_comment_list_line_bottom;
		/**
		 * 新闻评论列表：透明背景 
		 */
		public static final int news_comment_list_line;
		/**
		 * 评论reply列表，显示1，2，3等评论序号 
		 */
		public static final int news_comment_list_content_count;
		/**
		 * 新闻评论列表：底部根layout 
		 */
		public static final int news_comment_ll;
		public static final int user_experience_button_default = 2131297294;
		public static final int user_pro_return_button_default_imagebutton = 2131297290;
		public static final int usernameregion = 2131296294;
		public static final int usernameline_down = 2131296300;
		public static final int usernameline = 2131296296;
		public static final int registerpasswordimage = 2131296311;
		public static final int userpassline_down = 2131296312;
		public static final int searchpassword_return_button_imagebutton = 2131296882;
		public static final int news_comment_list_content;
		/**
		 * 新闻评论列表：回复某个人的评论 
		 */
		public static final int reply_content_left;
		public static final int reply_time_left;
		public static final int news_comment_iv_location = 2131297059;
		
		public static final int tv_location = 2131296780;
		
		public static final int news_conent_title = 2131296961;
		public static final int parised_icon = 2131296914;
		
		/**
		 * 收藏页面显示新闻标题的textView
		 */
		public static final int tv_news_showphoto_newstitle = 2131296959;
		public static final int tv_Browse = 2131296664;
		public static final int revelations_iv;
		public static final int news_comment_list_photo_image;
		public static final int news_comment_list_voice;
		
		public static final int netnotenable = 2131296484;
		
		public static final int ontop;
		public static final int newscontent_main = 2131296566;
		
		public static final int no_disclose_recomend;
		public static final int nocomment = 2131296512;
		/**
		 * 没有收藏状态时候显示的textview
		 */
		public static final int nocollectshow;
		/**
		 * 没有评论状态时候显示的textview
		 */
		public static final int nocommentshow;
		public static final int quanzi = 2131296605;
		
		public static final int transCodePaWbtu = 2131297269;
		public static final int transcodetis = 2131297270;
		
		/**
		 * 自定义dialog，显示提示信息的textview
		 */
		public static final int news_dialog_message;
		
		/**
		 * 自定义dialog，取消的按钮
		 */
		public static final int news_dialog_cancel;
		
		/**
		 * 自定义dialog，确定的按钮
		 */
		public static final int news_dialog_conform;
		
		public static final int newscomment_progress;
		public static final int online_userscount;
		
		public static final int rightzone;
		public static final int showInfo;
		/**
		 * 没有收藏状态时候显示的textview
		 */
		public static final int nocollect = 2131296518;
		public static final int uninneruser = 2131296315;
		public static final int rl_gold = 2131296895;
		public static final int rl_acount = 2131296898;
		public static final int rl_transfer = 2131296901;
		public static final int tabs = 2131296742;
		public static final int scrollGridView = 2131297000;
		public static final int tv_title_bill = 2131296893;
		/**
		 * 加一分
		 */
		public static final int tv_add = 2131296335;
		/**
		 * 减一分
		 */
		public static final int tv_reduce = 2131296414;
		/**
		 * 输入框
		 */
		public static final int tv_number = 2131296340;
		
		public static final int tv_yuan = 2131296413;
		
		public static final int rl_reload = 2131296409;
		
		public static final int transferloadingnet = 2131296452;
		public static final int tranmemory = 2131296453;
		
		public static final int next_to_comment;
		public static final int startpager_ll;
		public static final int tv_enter_gold_hint = 2131296430;
		public static final int rl_alipay_acnt = 2131296361;
		///=========================个人中心====================///
		public static final int tv_acnt_username = 2131296360;
		public static final int tv_bank_name = 2131296358;
		public static final int tv_bank_acnt = 2131296359;
		public static final int tv_alipay_acnt = 2131296362;
		public static final int tv_gold_amont = 2131296354;
		public static final int tv_money_amont = 2131296353;
		public static final int tv_contact_name = 2131296355;
		public static final int tv_telephone = 2131296356;
		

		/**
		 * 修改登录密码
		 */
		public static final int newpass = 2131296835;
		public static final int tv_child_acount = 2131296840;
		public static final int tv_child_date = 2131296838;
		public static final int tv_child_dosome = 2131296839;
		public static final int tv_child_object = 2131296841;
		/**
		 * 家长奖励布局
		 */
		public static final int tv_parent_layout = 2131296842;
		/**
		 * 收入日期
		 */
		public static final int tv_parent_date = 2131296843;
		/**
		 * 收入
		 */
		public static final int tv_parent_in = 2131296844;
		/**
		 * 收入的来源账号
		 */
		public static final int tv_parent_out_acount_in = 2131296845;
		/**
		 * 支出
		 */
		public static final int tv_parent_out = 2131296846;
		/**
		 * 支出账号
		 */
		public static final int tv_parent_out_acount_out = 2131296847;
		public static final int record_result_dialog_rerecording = 2131297172;
		public static final int recordingview = 2131296790;
		public static final int pb = 2131296750;
		public static final int tv_state = 2131297314;
		
		public static final int rl_actview = 2131296617;
		public static final int sendcommentView;
		
		public static final int tv_nicheng = 2131296647;
		public static final int tv_gexing = 2131296652;
		public static final int tv_mycollect = 2131296655;
		public static final int tv_mycomment = 2131296657;
		
		
		public static final int rl_switcher = 2131296618;
		/*--------------------登录界面--------------------*/
		/*
		register_send	注册界面发送按钮
		 */
		public static final int register_send = 2131296306;
		public static final int v_dot0 = 2131296490;
		public static final int v_dot1 = 2131296491;
		public static final int v_dot2 = 2131296492;
		public static final int v_dot3 = 2131296493;
		public static final int v_dot4= 2131296494;
		
		
		/**
		 * 未读消息数显示
		 */
		public static final int tv_message = 2131297042;
		public static final int tab_layout = 2131296528;
		public static final int rightBt = 2131296998;
		public static final int option = 2131297112;
		/**
		 * 选择联系人下面的确定和删除按钮
		 */
		public static final int select_confirm = 2131296762;
		public static final int select_cancel = 2131296763;
public static final int textview_register = 2131296314;
/*
register_inputpassregion	注册界面密码重新输入输入部分
*/
public static final int register_inputpassregion = 2131296310;
		/*
		register_back	注册界面返回按钮
		*/
		public static final int register_back = 2131296291;
		
		public static final int personal_information_rl;
		/**
		 *修改密码确定按钮
		 */
		public final static int sure = 2131296831;
		public static final int tv_title = 2131296489;
		public static final int progress;
		public static final int tv_pos = 2131297313;
		public static final int tv_remind_info = 2131296423;
		public static final int tv_owner_name = 2131297318;
		public static final int tv_noremind = 2131296424;
		public static final int tip;
		public static final int tv_user_name = 2131297299;
		public static final int tv_user_grade = 2131297300;
		public static final int tv_user_golds = 2131297301;
		public static final int tv_todayincome = 2131297302;
		public static final int photo_activity_image;
		public static final int org_des_tv;
		public static final int news_comment_bt_toother;
		public static final int news_comment_ll_or_toother;
		public static final int news_comment_reply = 2131297051;
		public static final int news_comment_rl = 2131297057;
		public static final int news_comment_tv_location;
		public static final int news_content;
		public static final int news_content_content;
		public static final int news_content_loading;
		public static final int news_content_loading_faild;
		public static final int news_content_loading_image;
		public static final int news_content_share;
		public static final int news_location_layout;
		public static final int news_photo;
		public static final int news_search_list_arrow;
		public static final int news_search_list_date;
		public static final int news_search_list_paper;
		public static final int news_search_list_title;
		public static final int news_title;
		public static final int news_type_iv;
		public static final int news_type_iv_another;
		public static final int news_writer_QQ;
		public static final int news_writer_birth;
		public static final int news_writer_eMail;
		public static final int news_writer_name;
		public static final int news_writer_personal_tag;
		public static final int news_writer_phone;
		public static final int news_writer_sex;
		public static final int nocomment_layout = 2131296696;
		public static final int none = 2131296265;
		public static final int noreply_layout = 2131296699;
		public static final int nosound_dialog_repeat = 2131297099;
		public static final int notification_image = 2131297100;
		public static final int notification_message_text = 2131297102;
		public static final int notification_time;
		public static final int notification_title_text = 2131297101;
		public static final int notificationicon = 2131297103;
		public static final int notificationmessage = 2131297106;
		public static final int notificationtime = 2131297105;
		public static final int notificationtitle = 2131297104;
		public static final int ok = 2131297283;
		public static final int onlywifiimage;
		public static final int onlywifiimage_rl;
		public static final int org_address;
		public static final int org_adrs_tv = 2131297124;
		public static final int org_description;
		public static final int org_name;
		public static final int org_phone;
		public static final int org_tel_tv = 2131297123;
		public static final int org_url;
		public static final int org_web_tv = 2131297125;
		public static final int pager_jiaxiang = 2131296473;
		public static final int pager_jiaxiang_name = 2131296475;
		public static final int pager_jiaxiang_tianqi = 2131296474;
		public static final int pager_jiaxiang_wendu = 2131296476;
		public static final int pager_szcity = 2131296477;
		public static final int pager_szcity_name = 2131296479;
		public static final int pager_szcity_tianqi = 2131296478;
		public static final int pager_szcity_wendu = 2131296480;
		public static final int paperEditBt = 2131297109;
		public static final int part_name;
		public static final int passwordlayout = 2131297129;
		public static final int passwordregion = 2131296298;
		public static final int percent = 2131296807;
		public static final int personal_info_dialog_address = 2131297138;
		public static final int personal_info_dialog_address_content;
		public static final int personal_info_dialog_back;
		public static final int personal_info_dialog_country = 2131297136;
		public static final int personal_info_dialog_country_content;
		public static final int personal_info_dialog_hometag = 2131297140;
		public static final int personal_info_dialog_hometag_content;
		public static final int personal_info_dialog_name;
		public static final int personal_info_dialog_photo = 2131297131;
		public static final int personal_info_dialog_photo_image;
		public static final int personal_info_dialog_sex;
		public static final int personal_info_dialog_sign = 2131297134;
		public static final int personal_info_dialog_sign_content;
		public static final int phone_number_text = 2131296283;
		public static final int pic_national_code_region = 2131296825;
		public static final int popup_item_1 = 2131296756;
		public static final int popup_item_2 = 2131296757;
		public static final int popup_pic;
		public static final int popup_position;
		public static final int popup_video;
		public static final int praised_count;
		public static final int progress_bar = 2131296806;
		public static final int progress_dialog_message;
		public static final int progress_dialog_processbar;
		public static final int progress_indicator = 2131297324;
		public static final int progressdialog_ll;
		public static final int pullDownFromTop = 2131296266;
		public static final int pullUpFromBottom = 2131296267;
		public static final int pull_refresh_view = 2131296787;
		public static final int pull_to_load_image = 2131297175;
		public static final int pull_to_load_progress = 2131297174;
		public static final int pull_to_load_text = 2131297176;
		public static final int pull_to_refresh_header = 2131297173;
		public static final int pull_to_refresh_image;
		public static final int pull_to_refresh_progress;
		public static final int pull_to_refresh_text;
		public static final int pull_to_refresh_text_time;
		public static final int pull_to_refresh_updated_at = 2131297177;
		public static final int pulltorefresh;
		public static final int push_message;
		public static final int push_message_enable;
		public static final int qrcode_downtext = 2131297170;
		public static final int qrcode_leftline = 2131297234;
		public static final int qrcode_qrcode = 2131297169;
		public static final int qrcode_rightline = 2131297236;
		public static final int qrcode_sharefriendtext = 2131297235;
		public static final int qrcode_shareview = 2131297237;
		public static final int qrcode_uptext = 2131297168;
		public static final int read_original_paper;
		public static final int rechargegold = 2131296443;
		public static final int rechargejibidisp = 2131296444;
		public static final int rechargelayout = 2131296441;
		public static final int rechargewebview = 2131296446;
		public static final int record_result_dialog_listview = 2131297171;
		public static final int refresh_all = 2131296470;
		public static final int refresh_progress = 2131296471;
		public static final int refresh_view = 2131296791;
		public static final int refreshallcomment;
		public static final int refreshallcomment_ll;
		public static final int refreshcontrol;
		public static final int refreshcontroler = 2131296873;
		public static final int register_back_imagebutton = 2131296292;
		public static final int register_password = 2131296313;
		public static final int register_title_region = 2131296307;
		public static final int relative_contains = 2131296858;
		public static final int relative_facechoose = 2131296857;
		public static final int relative_facee = 2131296854;
		public static final int relative_facee_facee = 2131296855;
		public static final int relative_facee_image = 2131296856;
		public static final int relative_input = 2131296850;
		public static final int relative_layout_point = 2131296859;
		public static final int relative_message = 2131296851;
		public static final int relative_send = 2131296852;
		public static final int relative_sendsound = 2131296853;
		public static final int relative_type = 2131296849;
		public static final int report;
		public static final int report_content;
		public static final int report_reply;
		public static final int reveal = 2131296276;
		public static final int revelations_ll = 2131296949;
		public static final int right = 2131296262;
		public static final int rl_partnodata;
		public static final int savephotoBT = 2131297167;
		public static final int scrollView1;
		public static final int scrollgridview_default_news;
		public static final int scrollgridview_part_list;
		public static final int scrollgridview_part_name;
		public static final int scrollgridview_part_position;
		public static final int scrollview;
		public static final int search_rl;
		public static final int searchpassword_return_button = 2131296881;
		public static final int selected_view;
		public static final int selectnewpager = 2131296468;
		public static final int send_fail_image;
		public static final int setting_about_us = 2131297204;
		public static final int setting_account_manage;
		public static final int setting_application_list;
		public static final int setting_cache_size;
		public static final int setting_clear_cache;
		public static final int setting_common_about;
		public static final int setting_common_news_apply;
		public static final int setting_edit_user_test_part = 2131297211;
		public static final int setting_manager_info;
		public static final int setting_message_center;
		public static final int setting_notification;
		public static final int setting_orginfo;
		public static final int setting_photo_load_manage;
		public static final int setting_search_news = 2131297206;
		public static final int setting_voice_auto;
		public static final int share_add_shot_layout = 2131297223;
		public static final int share_back_btn = 2131297215;
		public static final int share_bottom_ll = 2131297218;
		public static final int share_content_et = 2131297222;
		public static final int share_content_limit = 2131297221;
		public static final int share_content_title = 2131297220;
		public static final int share_game_view = 2131296643;
		public static final int share_get_oldpic = 2131297225;
		public static final int share_image = 2131297226;
		public static final int share_image_delete = 2131297227;
		public static final int share_img_add = 2131297224;
		public static final int share_img_add_camera = 2131297228;
		public static final int share_img_add_file = 2131297230;
		public static final int share_line_down = 2131297244;
		public static final int share_line_up = 2131297242;
		public static final int share_list_title = 2131297241;
		public static final int share_platform_info = 2131297219;
		public static final int share_send_btn = 2131297217;
		public static final int share_title_tv = 2131297216;
		public static final int share_top_rl = 2131297214;
		public static final int sharefriendRL = 2131297233;
		public static final int shareview_cancel = 2131297245;
		public static final int shareview_grade = 2131297243;
		public static final int shareview_progress = 2131297238;
		public static final int shareviewitembtn = 2131297239;
		public static final int shareviewitemtxt = 2131297240;
		public static final int sideitem_columntitle;
		public static final int sideitem_image = 2131297246;
		public static final int sideitem_title;
		public static final int sideitemlist;
		public static final int simple_news_list_abstract_content;
		public static final int simple_news_list_image;
		public static final int simple_news_list_imageButton1 = 2131297253;
		public static final int simple_news_list_imageButton2 = 2131297255;
		public static final int simple_news_list_imageButton3 = 2131297257;
		public static final int simple_news_list_textView1;
		public static final int simple_news_list_textView2;
		public static final int simple_news_list_textView3;
		public static final int simple_news_list_textView4;
		public static final int simple_news_list_textView5 = 2131297260;
		public static final int simple_news_list_title;
		public static final int sixin = 2131297110;
		public static final int slidmenubut;
		public static final int social_message;
		public static final int social_message_enable = 2131296633;
		public static final int sound_countdown = 2131297264;
		public static final int soundrecording_cancel = 2131297262;
		public static final int soundrecording_hint = 2131297263;
		public static final int soundrecording_icon = 2131297261;
		public static final int src = 2131297107;
		public static final int startpager_icon_ll = 2131296463;
		public static final int switch_layout = 2131296383;
		public static final int tab_line_iv;
		public static final int tab_mycomment = 2131296529;
		public static final int tab_replymine = 2131296530;
		public static final int taketurnsviewpager = 2131296488;
		public static final int text = 2131296906;
		public static final int text1 = 2131296384;
		public static final int text2 = 2131296385;
		public static final int textView1 = 2131297002;
		public static final int textView2 = 2131297092;
		public static final int text_notuse = 2131296746;
		public static final int text_unfold;
		public static final int textview_about_name;
		public static final int thed = 2131296597;
		public static final int time;
		public static final int title;
		public static final int title_content_text = 2131296755;
		public static final int title_relative = 2131297288;
		public static final int titlerl = 2131297031;
		public static final int topzone = 2131296514;
		public static final int trans_yuan = 2131296454;
		public static final int turn_ad_iv;
		public static final int turn_view_iv;
		public static final int turn_view_null = 2131297273;
		public static final int turn_view_title;
		public static final int tv = 2131296421;
		public static final int tv_acount_golds = 2131297267;
		public static final int tv_acount_name = 2131297266;
		public static final int tv_acount_pos = 2131297265;
		public static final int tv_alipay = 2131296620;
		public static final int tv_bank = 2131296339;
		public static final int tv_cash_freeze = 2131297303;
		public static final int tv_cash_num = 2131296412;
		public static final int tv_date = 2131297181;
		public static final int tv_delete = 2131296337;
		public static final int tv_distance = 2131296781;
		public static final int tv_enter_gold = 2131296431;
		public static final int tv_fees = 2131296415;
		public static final int tv_globaincome = 2131297312;
		public static final int tv_header = 2131296778;
		public static final int tv_marquee = 2131297308;
		public static final int tv_name = 2131296779;
		public static final int tv_notification_time;
		public static final int tv_obtain_gold = 2131297309;
		public static final int tv_owner_golds = 2131297319;
		public static final int tv_owner_pos = 2131297317;
		public static final int tv_result_text = 2131296448;
		public static final int tv_time = 2131296665;
		public static final int tv_usernum = 2131297311;
		public static final int uep_checkbox = 2131297295;
		public static final int uploaded_progress;
		public static final int use_exp = 2131297323;
		public static final int use_pronals = 2131297293;
		public static final int user = 2131297292;
		public static final int user_center = 2131297111;
		public static final int user_experence_return_button = 2131297321;
		public static final int user_experence_return_button_imagebutton = 2131297322;
		public static final int user_head_image_right;
		public static final int user_name_left = 2131296363;
		public static final int user_pro_return_button_default = 2131297289;
		public static final int user_sended_content_right;
		public static final int user_sended_time_right;
		public static final int usercenter_logout;
		public static final int vPager = 2131296387;
		public static final int view_count = 2131297330;
		public static final int view_fliper = 2131296438;
		public static final int viewpagerLayout = 2131296498;
		public static final int voice_dialog_cancel = 2131297327;
		public static final int voice_dialog_conform = 2131297326;
		public static final int voice_dialog_message = 2131297325;
		public static final int vp = 2131296960;
		public static final int webView = 2131296381;
	}
}
