package com.android.databinding.library;

public final class R
{
	private R() {}

	public static final class attr
	{
		private attr() {}
		public static final int font = 0x7f0300f6;
		public static final int fontProviderAuthority = 0x7f0300f8;
		public static final int fontProviderCerts = 0x7f0300f9;
		public static final int fontProviderFetchStrategy = 0x7f0300fa;
		public static final int fontProviderFetchTimeout = 0x7f0300fb;
		public static final int fontProviderPackage = 0x7f0300fc;
		public static final int fontProviderQuery = 0x7f0300fd;
		public static final int fontStyle = 0x7f0300fe;
		public static final int fontWeight = 0x7f030100;
	}

	public static final class bool
	{
		private bool() {}
		public static final int abc_action_bar_embed_tabs = 0x7f040000;
	}

	public static final class color
	{
		private color() {}
		public static final int notification_action_color_filter = 0x7f050094;
		public static final int notification_icon_bg_color = 0x7f050095;
		public static final int ripple_material_light = 0x7f0500a3;
		public static final int secondary_text_default_material_light = 0x7f0500a5;
	}

	public static final class dimen
	{
		private dimen() {}
		public static final int compat_button_inset_horizontal_material = 0x7f060057;
		public static final int compat_button_inset_vertical_material = 0x7f060058;
		public static final int compat_button_padding_horizontal_material = 0x7f060059;
		public static final int compat_button_padding_vertical_material = 0x7f06005a;
		public static final int compat_control_corner_material = 0x7f06005b;
		public static final int notification_action_icon_size = 0x7f0600f8;
		public static final int notification_action_text_size = 0x7f0600f9;
		public static final int notification_big_circle_margin = 0x7f0600fa;
		public static final int notification_content_margin_start = 0x7f0600fb;
		public static final int notification_large_icon_height = 0x7f0600fc;
		public static final int notification_large_icon_width = 0x7f0600fd;
		public static final int notification_main_column_padding_top = 0x7f0600fe;
		public static final int notification_media_narrow_margin = 0x7f0600ff;
		public static final int notification_right_icon_size = 0x7f060100;
		public static final int notification_right_side_padding_top = 0x7f060101;
		public static final int notification_small_icon_background_padding = 0x7f060102;
		public static final int notification_small_icon_size_as_large = 0x7f060103;
		public static final int notification_subtext_size = 0x7f060104;
		public static final int notification_top_pad = 0x7f060105;
		public static final int notification_top_pad_large_text = 0x7f060106;
	}

	public static final class drawable
	{
		private drawable() {}
		public static final int notification_action_background = 0x7f0700af;
		public static final int notification_bg = 0x7f0700b0;
		public static final int notification_bg_low = 0x7f0700b1;
		public static final int notification_bg_low_normal = 0x7f0700b2;
		public static final int notification_bg_low_pressed = 0x7f0700b3;
		public static final int notification_bg_normal = 0x7f0700b4;
		public static final int notification_bg_normal_pressed = 0x7f0700b5;
		public static final int notification_icon_background = 0x7f0700b6;
		public static final int notification_template_icon_bg = 0x7f0700b7;
		public static final int notification_template_icon_low_bg = 0x7f0700b8;
		public static final int notification_tile_bg = 0x7f0700b9;
		public static final int notify_panel_notification_icon_bg = 0x7f0700ba;
	}

	public static final class id
	{
		private id() {}
		public static final int action_container = 0x7f08004f;
		public static final int action_divider = 0x7f080051;
		public static final int action_image = 0x7f080052;
		public static final int action_text = 0x7f080058;
		public static final int actions = 0x7f08005a;
		public static final int async = 0x7f080062;
		public static final int blocking = 0x7f080066;
		public static final int chronometer = 0x7f080070;
		public static final int dataBinding = 0x7f08007b;
		public static final int forever = 0x7f08009c;
		public static final int icon = 0x7f0800a5;
		public static final int icon_group = 0x7f0800a6;
		public static final int info = 0x7f0800ad;
		public static final int italic = 0x7f0800ae;
		public static final int line1 = 0x7f0800c9;
		public static final int line3 = 0x7f0800ca;
		public static final int normal = 0x7f0800e9;
		public static final int notification_background = 0x7f0800ea;
		public static final int notification_main_column = 0x7f0800eb;
		public static final int notification_main_column_container = 0x7f0800ec;
		public static final int right_icon = 0x7f0800f9;
		public static final int right_side = 0x7f0800fa;
		public static final int text = 0x7f08012c;
		public static final int text2 = 0x7f08012d;
		public static final int time = 0x7f080136;
		public static final int title = 0x7f080137;
	}

	public static final class integer
	{
		private integer() {}
		public static final int status_bar_notification_info_maxnum = 0x7f09000f;
	}

	public static final class layout
	{
		private layout() {}
		public static final int notification_action = 0x7f0b004b;
		public static final int notification_action_tombstone = 0x7f0b004c;
		public static final int notification_template_custom_big = 0x7f0b0053;
		public static final int notification_template_icon_group = 0x7f0b0054;
		public static final int notification_template_part_chronometer = 0x7f0b0058;
		public static final int notification_template_part_time = 0x7f0b0059;
	}

	public static final class string
	{
		private string() {}
		public static final int status_bar_notification_info_overflow = 0x7f0e0921;
	}

	public static final class style
	{
		private style() {}
		public static final int TextAppearance_Compat_Notification = 0x7f0f011e;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0f011f;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0121;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0f0124;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0f0126;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01d3;
		public static final int Widget_Compat_NotificationActionText = 0x7f0f01d4;
	}

	public static final class styleable
	{
		private styleable() {}
		public static final int[] FontFamily = { 0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd };
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int[] FontFamilyFont = { android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 0x7f0300f6, 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030254 };
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontVariationSettings = 4;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_android_ttcIndex = 3;
		public static final int FontFamilyFont_font = 5;
		public static final int FontFamilyFont_fontStyle = 6;
		public static final int FontFamilyFont_fontVariationSettings = 7;
		public static final int FontFamilyFont_fontWeight = 8;
		public static final int FontFamilyFont_ttcIndex = 9;
	}
}
