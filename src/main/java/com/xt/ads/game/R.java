package com.xt.ads.game;

public final class R {
	public static final class dimen {
		public static final int activity_horizontal_margin = 2131296256;
		public static final int activity_vertical_margin = 2131296257;
	}
	public static final class drawable {
		public static final int ic_launcher = 2130837558;
		public static final int banner_ad_dialog_bggameexcellent = 2130837506;
		public static final int banner_ad_item_bggameexcellent = 2130837507;
		public static final int btn_more_clickgameexcellent = 2130837508;
		public static final int btn_moregameexcellent = 2130837509;
		public static final int btn_no_clickgameexcellent = 2130837510;
		public static final int btn_nogameexcellent = 2130837511;
		public static final int btn_yes_clickgameexcellent = 2130837512;
		public static final int btn_yesgameexcellent = 2130837513;
		public static final int common_button_exitcancel = 2130837514;
		public static final int common_button_exitmore = 2130837515;
		public static final int common_button_exityes = 2130837516;
		public static final int common_button_free = 2130837517;
		public static final int common_more_arrowgameexcellent = 2130837520;
		public static final int common_more_backgroundgameexcellent = 2130837521;
		public static final int common_more_defaultgameexcellent = 2130837522;
		public static final int common_more_freegameexcellent = 2130837523;
		public static final int common_more_titlegameexcellent = 2130837524;
		public static final int dialog_freegameexcellent = 2130837549;
		public static final int dialog_hotgameexcellent = 2130837550;
		public static final int dialog_newgameexcellent = 2130837551;
		public static final int dm_arrowsgameexcellent = 2130837552;
		public static final int dm_featured_gamegameexcellent = 2130837553;
		public static final int exitgamegameexcellent = 2130837554;
		public static final int framegameexcellent = 2130837555;
		public static final int free_clickgameexcellent = 2130837556;
		public static final int freegameexcellent = 2130837557;
		public static final int ic_launchergameexcellent = 2130837559;

		public static final int icon_photo_banner_close2 = 2130837564;
		public static final int jifen_rc_item_exit = 2130837565;
		public static final int more_bg = 2130837566;
		public static final int more_title = 2130837567;
		public static final int moreapp_bg = 2130837568;
		public static final int moreapp_buttom = 2130837569;
		public static final int moreapp_item = 2130837570;
		public static final int p5 = 2130837571;
		public static final int text = 2130837574;
		public static final int vpi__tab_indicator = 2130837575;

		public static final int xtad = 2130837582;
		public static final int vpi__tab_selected_focused_hologameexcellent = 2130837576;
		public static final int vpi__tab_selected_hologameexcellent = 2130837577;
		public static final int vpi__tab_selected_pressed_hologameexcellent = 2130837578;
		public static final int vpi__tab_unselected_focused_hologameexcellent = 2130837579;
		public static final int vpi__tab_unselected_hologameexcellent = 2130837580;
		public static final int vpi__tab_unselected_pressed_hologameexcellent = 2130837581;
	}
	public static final class id {
		public static final int action_settings = 2131427357;
		public static final int content = 2131427354;
		public static final int iv_Close = 2131427355;
		public static final int bt = 2131427356;
	}
	public static final class layout {
		public static final int spread_dialog = 2130903041;

		public static final int start = 2130903042;

	}
	public static final class menu {

		public static final int main = 2131361792;
	}
	public static final class string {
		public static final int app_name = 2131099686;
		public static final int hello_world = 2131099687;
		public static final int action_settings = 2131099688;
	}
	public static final class style {

		public static final int AppBaseTheme = 2131034117;
		public static final int AppTheme = 2131034118;
		public static final int processDialog = 2131034119;
		public static final int my_dialog=2131034120;

	}


}
