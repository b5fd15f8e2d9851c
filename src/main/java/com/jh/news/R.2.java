package com.jh.news;

public final class R {
	
	public static final class string {
		
		public static final int logining_holdon = 0x7f0800ab;
		
		public static final int loginregistertext = 0x7f08002c;
		
		public static final int logout = 0x7f08000e;
		
		public static final int logout_fail = 0x7f0801d1;
		
		public static final int logout_success = 0x7f08008a;
		
		public static final int logouting_pleaseholedon = 0x7f08009f;
		
		public static final int long_click_icon_to_edit = 0x7f08020c;
		
		public static final int lookcomment = 0x7f0801a9;
		
		public static final int mail_account_format_incorrect = 0x7f0800af;
		
		public static final int mail_account_not_null = 0x7f0800ae;
		
		public static final int mailbind = 0x7f08019c;
		
		public static final int make_gold = 0x7f08018a;
		
		public static final int mark = 0x7f080210;
		
		public static final int mei = 0x7f080190;
		
		public static final int menu_gold = 0x7f080232;
		
		public static final int menu_home = 0x7f080231;
		
		public static final int menu_more = 0x7f080233;
		
		public static final int menu_settings = 0x7f0800f0;
		
		public static final int message_tixing_setting;
		
		public static final int messoption = 0x7f0800eb;
		
		public static final int miss_home_title = 0x7f0801ec;
		
		public static final int month = 0x7f080182;
		
		public static final int more;
		
		public static final int morethan_1000_please = 0x7f080186;
		
		public static final int mothan_100000_ = 0x7f080198;
		
		public static final int my_glod = 0x7f0800f2;
		
		public static final int my_order = 0x7f08020e;
		
		public static final int mycomment;
		
		public static final int myself;
		
		public static final int name_be_empty = 0x7f080146;
		
		public static final int name_title;
		
		public static final int needupdate = 0x7f080033;
		
		public static final int net_work_exception = 0x7f080075;
		
		public static final int net_work_get_fail = 0x7f080188;
		
		public static final int net_work_refresh_try = 0x7f0802ae;
		
		public static final int net_work_request_error = 0x7f080189;
		
		public static final int network_error;
		
		public static final int network_load_fail = 0x7f080199;
		
		public static final int network_request_error = 0x7f080177;
		
		public static final int new_news = 0x7f0801b4;
		
		public static final int new_notification = 0x7f08006e;
		
		public static final int new_old_can_not_same = 0x7f080094;
		
		public static final int new_version_introduce = 0x7f080068;
		
		public static final int newdata = 0x7f0801c1;
		
		public static final int newnumber = 0x7f080055;
		
		public static final int newnumplace = 0x7f080058;
		
		public static final int news_dialog_has_deleted = 0x7f080225;
		
		public static final int news_has_deleted;
		
		public static final int news_search;
		
		public static final int newsfeedback = 0x7f0801a6;
		
		public static final int newsfeedbackhinttxt = 0x7f0801a5;
		
		public static final int next_step = 0x7f0800f3;
		
		public static final int nickname_not_null = 0x7f0802ca;
		
		public static final int nin_have_a_week_not_gohome;
		
		public static final int nin_tixian = 0x7f08017b;
		
		public static final int no_app_for_video;
		
		public static final int no_audio_resoucres = 0x7f0802b4;
		
		public static final int no_cache;
		
		public static final int no_function_introduce = 0x7f080067;
		
		public static final int no_id;
		
		public static final int no_location = 0x7f0801ef;
		
		public static final int no_more;
		
		public static final int no_more_papers = 0x7f080208;
		
		public static final int no_more_than;
		
		public static final int no_name_netmate;
		
		public static final int no_net_check_network_please = 0x7f08029e;
		
		public static final int no_net_work_load_fail = 0x7f0802bb;
		
		public static final int no_network = 0x7f080066;
		
		public static final int no_network_no_findback = 0x7f0800a2;
		
		public static final int no_news;
		
		public static final int no_remind_agian = 0x7f080106;
		
		public static final int no_sdcard = 0x7f08022a;
		
		public static final int no_search_result = 0x7f080214;
		
		public static final int no_share_app;
		
		public static final int no_sim = 0x7f0800c5;
		
		public static final int no_support_TTS = 0x7f080221;
		
		public static final int no_work_no_regist = 0x7f0800c4;
		
		public static final int nogoldlist = 0x7f080129;
		
		public static final int nomore;
		
		public static final int nomoredata;
		
		public static final int none_name_person;
		
		public static final int noneed_update = 0x7f080035;
		
		public static final int nonet = 0x7f080036;
		
		public static final int not_esist;
		
		public static final int not_filled;
		
		public static final int not_null;
		
		public static final int not_order = 0x7f08022f;
		
		public static final int notempty = 0x7f08011d;
		
		public static final int now_golds_balance = 0x7f0800ff;
		
		public static final int now_golds_transfer = 0x7f0800fd;
		
		public static final int o_click_get;
		
		public static final int old_pass_incorrect = 0x7f080170;
		
		public static final int one_paper_at_leatst;
		
		public static final int online_num;
		
		public static final int operate_success = 0x7f080072;
		
		public static final int operate_timout_error = 0x7f080080;
		
		public static final int operating = 0x7f0800b0;
		
		public static final int order = 0x7f08022e;
		
		public static final int orginfo;
		
		public static final int othermemory = 0x7f080119;
		
		public static final int paper_part_has_deleted;
		
		public static final int paperlist_warning = 0x7f08021b;
		
		public static final int papersearch1 = 0x7f080215;
		
		public static final int papersearch2 = 0x7f080216;
		
		public static final int papersearch3 = 0x7f080217;
		
		public static final int parse_xml_exception = 0x7f080074;
		
		public static final int pass_lenth_less6 = 0x7f0800b7;
		
		public static final int pass_lenth_morethan_12 = 0x7f0800aa;
		
		public static final int pass_lenth_morethan_16 = 0x7f0800a9;
		
		public static final int pass_lenth_mortth16 = 0x7f0800b8;
		
		public static final int passlenth_less_6 = 0x7f0800a8;
		
		public static final int password = 0x7f080015;
		
		public static final int password_findback = 0x7f080019;
		
		public static final int password_reset_success = 0x7f08001a;
		
		public static final int pay = 0x7f080121;
		
		public static final int percentage = 0x7f08014a;
		
		public static final int permission = 0x7f080201;
		
		public static final int phoneNumber = 0x7f08000a;
		
		public static final int phonebind = 0x7f08019b;
		
		public static final int phonebindtokencode = 0x7f080018;
		
		public static final int pic_too_large = 0x7f08007c;
		
		public static final int platform;
		
		public static final int please_add_alipay_acnt = 0x7f08013e;
		
		public static final int please_add_bank_acnt = 0x7f08013d;
		
		public static final int please_check_net = 0x7f080293;
		
		public static final int please_choosepaper = 0x7f080209;
		
		public static final int please_click_to_upgrage = 0x7f0800cf;
		
		public static final int please_complete_information = 0x7f080130;
		
		public static final int please_enter_15byte_num = 0x7f080136;
		
		public static final int please_enter_16byte_acnt = 0x7f080138;
		
		public static final int please_enter_19byte_acnt = 0x7f080139;
		
		public static final int please_enter_20byte_acnt = 0x7f08013a;
		
		public static final int please_enter_20byte_num = 0x7f080135;
		
		public static final int please_enter_bank = 0x7f08013b;
		
		public static final int please_enter_email_phone = 0x7f080132;
		
		public static final int please_enter_num = 0x7f080134;
		
		public static final int please_enter_six_code = 0x7f080107;
		
		public static final int please_enter_user = 0x7f08013c;
		
		public static final int please_enter_valid_info = 0x7f080131;
		
		public static final int please_enter_valid_name = 0x7f080137;
		
		public static final int please_enter_valid_num = 0x7f080133;
		
		public static final int please_input_feedback_content = 0x7f08005e;
		
		public static final int please_keep_telephone_on = 0x7f08010b;
		
		public static final int please_login_first;
		
		public static final int pleaseinputtext = 0x7f080053;
		
		public static final int press_again_shut_down;
		
		public static final int pull_to_refresh_footer_pull_label = 0x7f08003c;
		
		public static final int pull_to_refresh_footer_refreshing_label = 0x7f08003d;
		
		public static final int pull_to_refresh_footer_release_label = 0x7f08003b;
		
		public static final int pull_to_refresh_pull_label;
		
		public static final int pull_to_refresh_pull_label_time = 0x7f08003f;
		
		public static final int pull_to_refresh_refreshing_label;
		
		public static final int pull_to_refresh_release_label;
		
		public static final int pull_to_refresh_tap_label = 0x7f080042;
		
		public static final int pw_be_empty = 0x7f08015b;
		
		public static final int pw_digits = 0x7f08016d;
		
		public static final int pw_mustbe_12 = 0x7f080140;
		
		public static final int pw_mustbe_6to12 = 0x7f08013f;
		
		public static final int qrCode = 0x7f0801a1;
		
		public static final int qrcode = 0x7f08002e;
		
		public static final int querying = 0x7f080034;
		
		public static final int ranking_content = 0x7f0800fe;
		
		public static final int rate_me = 0x7f0801fc;
		
		public static final int read_agree_deal = 0x7f0800b9;
		
		public static final int real_reduce_gold = 0x7f08010f;
		
		public static final int recharge = 0x7f0800f8;
		
		public static final int recode_error = 0x7f08015c;
		
		public static final int record_not_exist = 0x7f080076;
		
		public static final int redownload = 0x7f080031;
		
		public static final int reenter_six_code = 0x7f080116;
		
		public static final int refreshfaill = 0x7f0801ca;
		
		public static final int regist_fail = 0x7f0800bb;
		
		public static final int register = 0x7f080010;
		
		public static final int register_reset = 0x7f080012;
		
		public static final int register_success = 0x7f080011;
		
		public static final int reload = 0x7f0800de;
		
		public static final int reloadupdate = 0x7f080032;
		
		public static final int remind_title = 0x7f08010a;
		
		public static final int reply_message;
		
		public static final int report_name_default;
		
		public static final int report_news;
		
		public static final int report_success;
		
		public static final int reset_set_message_tixing;
		
		public static final int ri = 0x7f08004f;
		
		public static final int save;
		
		public static final int save_exception = 0x7f08007a;
		
		public static final int save_fail;
		
		public static final int save_success;
		
		public static final int save_to;
		
		public static final int saving = 0x7f080213;
		
		public static final int sd_full_;
		
		public static final int sd_no_write;
		
		public static final int sd_not_exist;
		
		public static final int sdcard_full_reload = 0x7f08005c;
		
		public static final int search_content_can_not_null = 0x7f0802b7;
		
		public static final int search_paper = 0x7f080218;
		
		public static final int select_acnt = 0x7f08014b;
		
		public static final int selectimage = 0x7f0800e2;
		
		public static final int selecttranmemory = 0x7f080118;
		
		public static final int send;
		
		public static final int send_fail;
		
		public static final int send_falied;
		
		public static final int send_gold_can_not_null = 0x7f080185;
		
		public static final int send_message_fail = 0x7f0800c9;
		
		public static final int send_succes = 0x7f0800c2;
		
		public static final int send_success;
		
		public static final int sending = 0x7f08005f;
		
		public static final int sending_;
		
		public static final int sending_message = 0x7f0800c6;
		
		public static final int sendsuccess_3ks;
		
		public static final int server_address_exception = 0x7f08007f;
		
		public static final int server_return_exception = 0x7f080078;
		
		public static final int server_source_not_exist = 0x7f080071;
		
		public static final int sessions = 0x7f0800ee;
		
		public static final int set_to = 0x7f080211;
		
		public static final int setpw_fails = 0x7f08015d;
		
		public static final int setpw_succes = 0x7f08015e;
		
		public static final int setting;
		
		public static final int setting_code = 0x7f080114;
		
		public static final int settingtitle = 0x7f0801a2;
		
		public static final int shanghai;
		
		public static final int shangwei_login = 0x7f08009e;
		
		public static final int share = 0x7f080039;
		
		public static final int share_at = 0x7f0801a4;
		
		public static final int share_backtext = 0x7f0800ef;
		
		public static final int share_getoldpic = 0x7f08001d;
		
		public static final int share_getpic_crame = 0x7f08001f;
		
		public static final int share_getpic_local = 0x7f080020;
		
		public static final int share_news = 0x7f0801a3;
		
		public static final int share_nooldpic = 0x7f08001e;
		
		public static final int share_renren = 0x7f08001c;
		
		public static final int share_send = 0x7f08001b;
		
		public static final int share_to_friends;
		
		public static final int sharefriendtext = 0x7f080038;
		
		public static final int shouyi = 0x7f080180;
		
		public static final int shouyipaihang_loadfail = 0x7f080194;
		
		public static final int shouzhijilu_load_fail = 0x7f08017e;
		
		public static final int sign;
		
		public static final int sixin = 0x7f080230;
		
		public static final int source_file_changed = 0x7f0800d3;
		
		public static final int source_file_not_exist = 0x7f0800d2;
		
		public static final int space_ge = 0x7f08019a;
		
		public static final int space_gold = 0x7f080193;
		
		public static final int stop;
		
		public static final int str_ge = 0x7f080110;
		
		public static final int str_he = 0x7f080111;
		
		public static final int str_no = 0x7f08016a;
		
		public static final int str_num = 0x7f08012e;
		
		public static final int str_ok = 0x7f080151;
		
		public static final int str_thousands = 0x7f080113;
		
		public static final int str_yes = 0x7f080169;
		
		public static final int str_yuan = 0x7f080112;
		
		public static final int sure;
		
		public static final int sure_to_download;
		
		public static final int suredel = 0x7f0800e9;
		
		public static final int sync_ing = 0x7f0801f6;
		
		public static final int sync_success = 0x7f0801f7;
		
		public static final int take_video;
		
		public static final int takenews = 0x7f0801d7;
		
		public static final int tel_be_empty = 0x7f080147;
		
		public static final int telephone_num = 0x7f08010c;
		
		public static final int tianjin;
		
		public static final int tiao;
		
		public static final int title;
		
		public static final int title_activity_main = 0x7f0800f1;
		
		public static final int tixian = 0x7f0800f9;
		
		public static final int tixiandongjie = 0x7f08018c;
		
		public static final int today;
		
		public static final int tokencode = 0x7f080054;
		
		public static final int total_str = 0x7f08012b;
		
		public static final int totalgoald_str = 0x7f08012c;
		
		public static final int trangold = 0x7f080124;
		
		public static final int trans_fails = 0x7f080161;
		
		public static final int trans_glod = 0x7f080117;
		
		public static final int trans_success = 0x7f080160;
		
		public static final int transfer_gold_be_empty = 0x7f080141;
		
		public static final int tv_acnt = 0x7f080154;
		
		public static final int tv_acnt_username = 0x7f080153;
		
		public static final int tv_alipay_acnt = 0x7f080152;
		
		public static final int tv_bankname = 0x7f080155;
		
		public static final int tv_contact = 0x7f080158;
		
		public static final int tv_gold_amont = 0x7f080159;
		
		public static final int tv_money_amont = 0x7f08015a;
		
		public static final int tv_phone = 0x7f080156;
		
		public static final int typefase = 0x7f08002a;
		
		public static final int un_logined = 0x7f08008b;
		
		public static final int unfold_reply;
		
		public static final int unknown;
		
		public static final int up_text = 0x7f08002f;
		
		public static final int update_fail_please_update_hand = 0x7f08005a;
		
		public static final int update_package_download = 0x7f08006f;
		
		public static final int updateinfo = 0x7f08002d;
		
		public static final int upend = 0x7f0800e6;
		
		public static final int upgrage = 0x7f0800d0;
		
		public static final int upgrageornot = 0x7f0800d1;
		
		public static final int upload;
		
		public static final int upload_fail;
		
		public static final int upload_file_error = 0x7f08007b;
		
		public static final int upload_head_success;
		
		public static final int upload_success = 0x7f0801b1;
		
		public static final int uploading_holdon;
		
		public static final int use_permission = 0x7f0801fd;
		
		public static final int user_center_activity_logout = 0x7f0801ac;
		
		public static final int user_experience = 0x7f080202;
		
		public static final int user_experience_plan = 0x7f0801fe;
		
		public static final int user_login_fail = 0x7f08007e;
		
		public static final int user_name = 0x7f08019e;
		
		public static final int user_name_can_not_null = 0x7f080187;
		
		public static final int user_no_login_get_session_exception = 0x7f08006c;
		
		public static final int user_totalincome = 0x7f08012a;
		
		public static final int username = 0x7f0800f4;
		
		public static final int version_code = 0x7f0800d6;
		
		public static final int visible = 0x7f080028;
		
		public static final int voice_hint_one = 0x7f0801f1;
		
		public static final int voice_hint_two = 0x7f0801f2;
		
		public static final int voice_not_support = 0x7f0801f4;
		
		public static final int web_error;
		
		public static final int web_ungeilivable;
		
		public static final int word;
		
		public static final int wordoutnumber200;
		
		public static final int xiangqing = 0x7f0802b8;
		
		public static final int xs1 = 0x7f080049;
		
		public static final int xs10 = 0x7f08004c;
		
		public static final int xs20 = 0x7f08004d;
		
		public static final int xs3 = 0x7f08004a;
		
		public static final int xs5 = 0x7f08004b;
		
		public static final int xunfeiyuyinapk = 0x7f08028f;
		
		public static final int yanzheng_fail = 0x7f0800cc;
		
		public static final int year = 0x7f080183;
		
		public static final int yesterday = 0x7f0800da;
		
		public static final int you_get_a_couple_of = 0x7f080171;
		
		public static final int your_account_login_somewhere_else = 0x7f08006b;
		
		public static final int your_applcation_fail_please_contact = 0x7f080176;
		
		public static final int your_balance_unenough = 0x7f080148;
		
		public static final int yours = 0x7f080174;
		
		public static final int yue = 0x7f08004e;
		
		public static final int zan_fail = 0x7f0802b0;
		
		public static final int zerotiao = 0x7f0801d3;
		
		public static final int zhifubao = 0x7f080197;
	}
}
