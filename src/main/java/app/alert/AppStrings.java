/*
 * Holds integer identifiers for string resources, one public static constant per entry, so other
 * code can name a string by a compile-time constant instead of a literal. The class only carries
 * constants and has no methods or instance state.
 */
package app.alert;

public final class AppStrings {
	/**
	 * Each value identifies exactly one entry; the numbers are not contiguous (after the title
	 * font entry the next value jumps ahead), so no code may compute one identifier from another
	 * by adding offsets.
	 */
	public static final int abc_action_bar_home_description = 0x7f0f0000;
	public static final int abc_action_bar_up_description = 0x7f0f0001;
	public static final int abc_action_menu_overflow_description = 0x7f0f0002;
	public static final int abc_action_mode_done = 0x7f0f0003;
	public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
	public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
	public static final int abc_capital_off = 0x7f0f0006;
	public static final int abc_capital_on = 0x7f0f0007;
	public static final int abc_font_family_body_1_material = 0x7f0f0008;
	public static final int abc_font_family_body_2_material = 0x7f0f0009;
	public static final int abc_font_family_button_material = 0x7f0f000a;
	public static final int abc_font_family_caption_material = 0x7f0f000b;
	public static final int abc_font_family_display_1_material = 0x7f0f000c;
	public static final int abc_font_family_display_2_material = 0x7f0f000d;
	public static final int abc_font_family_display_3_material = 0x7f0f000e;
	public static final int abc_font_family_display_4_material = 0x7f0f000f;
	public static final int abc_font_family_headline_material = 0x7f0f0010;
	public static final int abc_font_family_menu_material = 0x7f0f0011;
	public static final int abc_font_family_subhead_material = 0x7f0f0012;
	public static final int abc_font_family_title_material = 0x7f0f0013;
	public static final int abc_search_hint = 0x7f0f001e;
	public static final int abc_searchview_description_clear = 0x7f0f001f;
	public static final int abc_searchview_description_query = 0x7f0f0020;
	public static final int abc_searchview_description_search = 0x7f0f0021;
	public static final int abc_searchview_description_submit = 0x7f0f0022;
	public static final int abc_searchview_description_voice = 0x7f0f0023;
	public static final int abc_shareactionprovider_share_with = 0x7f0f0024;
	public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;
	public static final int abc_toolbar_collapse_description = 0x7f0f0026;
	public static final int app_name = 0x7f0f0027;
	public static final int cancel = 0x7f0f002b;
	/**
	 * The source order here differs from the numeric order (ok comes after neutral by value),
	 * which is harmless because lookups go by constant, never by position.
	 */
	public static final int ok = 0x7f0f0043;
	public static final int neutral = 0x7f0f0042;
	public static final int search_menu_title = 0x7f0f0057;

	public static final int status_bar_notification_info_overflow = 0x7f0f005a;
}
