package com.draromex.manager.app;

public final class R {
    private R() {}

    public static final class array {
        public static int list_lumbers_array = 0x7f030000;
        public static int list_tasks_array = 0x7f030001;

        private array() {}
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int colorAccent = 0x7f06002c;
        public static int colorGrey = 0x7f06002d;
        public static int colorPrimary = 0x7f06002e;
        public static int colorPrimaryDark = 0x7f06002f;
        public static int colorTextPrimary = 0x7f060030;
        public static int purple_200 = 0x7f060051;
        public static int purple_500 = 0x7f060052;
        public static int purple_700 = 0x7f060053;
        public static int teal_200 = 0x7f060060;
        public static int teal_700 = 0x7f060061;
        public static int white = 0x7f060066;

        private color() {}
    }

    public static final class dimen {
        public static int fab_margin = 0x7f07005a;
        public static int header_height = 0x7f07005b;
        public static int header_image_clip = 0x7f07005c;
        public static int header_image_width = 0x7f07005d;
        public static int header_padding = 0x7f07005e;
        public static int horizontal_margin = 0x7f070066;
        public static int horizontal_margin_small = 0x7f070067;
        public static int list_item_padding = 0x7f070068;
        public static int vertical_margin = 0x7f070080;

        private dimen() {}
    }

    public static final class drawable {
        public static int app_icon_1 = 0x7f080050;
        public static int app_icon_2 = 0x7f080051;
        public static int baseline_adjust_24 = 0x7f080052;
        public static int baseline_brightness_1_24 = 0x7f080053;
        public static int baseline_create_24 = 0x7f080054;
        public static int baseline_fire_truck_24 = 0x7f080055;
        public static int baseline_real_estate_agent_24 = 0x7f080056;
        public static int basket = 0x7f080057;
        public static int completedTaskBackground = 0x7f080060;
        public static int drawer_item_color = 0x7f080061;
        public static int factory = 0x7f080062;
        public static int ic_add = 0x7f080063;
        public static int ic_assignment_turned_in_24dp = 0x7f080064;
        public static int ic_check_circle_96dp = 0x7f08006b;
        public static int ic_done = 0x7f08006c;
        public static int ic_edit = 0x7f08006d;
        public static int ic_filter_list = 0x7f08006e;
        public static int ic_launcher_background = 0x7f08006f;
        public static int ic_launcher_foreground = 0x7f080070;
        public static int ic_list = 0x7f080071;
        public static int ic_menu = 0x7f080072;
        public static int ic_statistics = 0x7f080073;
        public static int ic_statistics_100dp = 0x7f080074;
        public static int ic_statistics_24dp = 0x7f080075;
        public static int ic_verified_user_96dp = 0x7f080076;
        public static int img = 0x7f080077;
        public static int img_1 = 0x7f080078;
        public static int list_completed_touch_feedback = 0x7f080079;
        public static int logg = 0x7f08007a;
        public static int loggg = 0x7f08007b;
        public static int loggggg = 0x7f08007c;
        public static int logs = 0x7f08007d;
        public static int man = 0x7f08007e;
        public static int money = 0x7f08007f;
        public static int requests = 0x7f08008d;
        public static int stat = 0x7f08008e;
        public static int touchFeedback = 0x7f080092;
        public static int touch_feedback = 0x7f080093;
        public static int trash = 0x7f080094;
        public static int trash_icon = 0x7f080095;
        public static int truck = 0x7f080096;
        public static int wood = 0x7f080097;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
        public static int icon = 0x7f0d0002;
        public static int icon_2 = 0x7f0d0003;
        public static int img = 0x7f0d0004;
        public static int manager = 0x7f0d0005;

        private mipmap() {}
    }

    public static final class raw {
        public static int touch_sound = 0x7f0e0000;

        private raw() {}
    }

    public static final class string {
        public static int Agents = 0x7f0f0000;
        public static int Board_sorts = 0x7f0f0001;
        public static int Carriers = 0x7f0f0002;
        public static int Manager = 0x7f0f0003;
        public static int Master = 0x7f0f0004;
        public static int Providers = 0x7f0f0005;
        public static int Tree_types = 0x7f0f0006;
        public static int Worker = 0x7f0f0007;
        public static int add_agent = 0x7f0f0023;
        public static int add_board_sort = 0x7f0f0024;
        public static int add_carrier = 0x7f0f0025;
        public static int add_lumber = 0x7f0f0026;
        public static int add_provider = 0x7f0f0027;
        public static int add_receipt = 0x7f0f0028;
        public static int add_sale = 0x7f0f0029;
        public static int add_task = 0x7f0f002a;
        public static int add_tree_type = 0x7f0f002b;
        public static int addd_lumber = 0x7f0f002c;
        public static int addd_timber = 0x7f0f002d;
        public static int alder = 0x7f0f002e;
        public static int app_name = 0x7f0f0030;
        public static int birch = 0x7f0f0031;
        public static int cd_save_lumber = 0x7f0f0039;
        public static int cd_save_task = 0x7f0f003a;
        public static int completed_lumbers_cleared = 0x7f0f003d;
        public static int completed_tasks_cleared = 0x7f0f003e;
        public static int description_hint = 0x7f0f0041;
        public static int edit_factories = 0x7f0f0043;
        public static int edit_lumber = 0x7f0f0044;
        public static int edit_masters = 0x7f0f0045;
        public static int edit_task = 0x7f0f0046;
        public static int empty_car_number_message = 0x7f0f0047;
        public static int empty_lumber_message = 0x7f0f0048;
        public static int empty_task_message = 0x7f0f0049;
        public static int empty_timber_message = 0x7f0f004a;
        public static int err_creating_sale_from_request = 0x7f0f004b;
        public static int factories = 0x7f0f004c;
        public static int height_hint = 0x7f0f004d;
        public static int invalid_parametres = 0x7f0f0050;
        public static int label_active = 0x7f0f0051;
        public static int label_all = 0x7f0f0052;
        public static int label_completed = 0x7f0f0053;
        public static int label_today = 0x7f0f0054;
        public static int label_yesterday = 0x7f0f0055;
        public static int length_hint = 0x7f0f0056;
        public static int list_lumber_title = 0x7f0f0057;
        public static int list_receipts_title = 0x7f0f0058;
        public static int list_title = 0x7f0f0059;
        public static int loading = 0x7f0f005a;
        public static int loading_lumber_error = 0x7f0f005b;
        public static int loading_lumbers_error = 0x7f0f005c;
        public static int loading_request_error = 0x7f0f005d;
        public static int loading_sale_error = 0x7f0f005e;
        public static int loading_task_error = 0x7f0f005f;
        public static int loading_tasks_error = 0x7f0f0060;
        public static int loading_timber_error = 0x7f0f0061;
        public static int loading_warehouse_error = 0x7f0f0062;
        public static int lumber_details = 0x7f0f0063;
        public static int lumber_marked_active = 0x7f0f0064;
        public static int lumber_marked_complete = 0x7f0f0065;
        public static int lumber_not_found = 0x7f0f0066;
        public static int lumbers_header_image_content_description = 0x7f0f0067;
        public static int lumbers_warehouse = 0x7f0f0068;
        public static int masters = 0x7f0f00a2;
        public static int menu_back = 0x7f0f00a3;
        public static int menu_clear = 0x7f0f00a4;
        public static int menu_delete_lumber = 0x7f0f00a5;
        public static int menu_delete_task = 0x7f0f00a6;
        public static int menu_filter = 0x7f0f00a7;
        public static int menu_more = 0x7f0f00a8;
        public static int nav_active = 0x7f0f00a9;
        public static int nav_all = 0x7f0f00aa;
        public static int nav_completed = 0x7f0f00ab;
        public static int nav_date = 0x7f0f00ac;
        public static int nav_today = 0x7f0f00ad;
        public static int nav_yesterday = 0x7f0f00ae;
        public static int navigation_view_header_title = 0x7f0f00b0;
        public static int navigation_view_header_title_forest_accounting = 0x7f0f00b1;
        public static int no_data = 0x7f0f00b2;
        public static int no_data_description = 0x7f0f00b3;
        public static int no_enough_lumbers = 0x7f0f00b4;
        public static int no_lumbers_active = 0x7f0f00b5;
        public static int no_lumbers_all = 0x7f0f00b6;
        public static int no_lumbers_completed = 0x7f0f00b7;
        public static int no_lumbers_image_content_description = 0x7f0f00b8;
        public static int no_lumbers_today = 0x7f0f00b9;
        public static int no_lumbers_yesterday = 0x7f0f00ba;
        public static int no_requests = 0x7f0f00bb;
        public static int no_sales_today = 0x7f0f00bc;
        public static int no_sales_yesterday = 0x7f0f00bd;
        public static int no_such_lumbers = 0x7f0f00be;
        public static int no_tasks_active = 0x7f0f00bf;
        public static int no_tasks_all = 0x7f0f00c0;
        public static int no_tasks_completed = 0x7f0f00c1;
        public static int no_tasks_image_content_description = 0x7f0f00c2;
        public static int no_timbers_all = 0x7f0f00c3;
        public static int no_timbers_image_content_description = 0x7f0f00c4;
        public static int no_timbers_today = 0x7f0f00c5;
        public static int no_timbers_yesterday = 0x7f0f00c6;
        public static int not_enough_lumber_message = 0x7f0f00c7;
        public static int not_enough_lumber_warehouse_message = 0x7f0f00c8;
        public static int not_enough_warehouse_lumber_message = 0x7f0f00c9;
        public static int open_drawer = 0x7f0f00cb;
        public static int operation_failed = 0x7f0f00cc;
        public static int pine = 0x7f0f00cd;
        public static int refresh = 0x7f0f00d0;
        public static int remove_lumber = 0x7f0f00d1;
        public static int remove_timber = 0x7f0f00d2;
        public static int statistics_title = 0x7f0f00d8;
        public static int successfully_added_lumber_message = 0x7f0f00da;
        public static int successfully_added_task_message = 0x7f0f00db;
        public static int successfully_added_timber_message = 0x7f0f00dc;
        public static int successfully_added_warehouse_message = 0x7f0f00dd;
        public static int successfully_deleted_lumber_message = 0x7f0f00de;
        public static int successfully_deleted_task_message = 0x7f0f00df;
        public static int successfully_deleted_timber_message = 0x7f0f00e0;
        public static int successfully_deleted_warehouse_message = 0x7f0f00e1;
        public static int successfully_saved_lumber_message = 0x7f0f00e2;
        public static int successfully_saved_task_message = 0x7f0f00e3;
        public static int successfully_saved_timber_message = 0x7f0f00e4;
        public static int successfully_saved_warehouse_message = 0x7f0f00e5;
        public static int task_details = 0x7f0f00e8;
        public static int task_marked_active = 0x7f0f00e9;
        public static int task_marked_complete = 0x7f0f00ea;
        public static int task_not_found = 0x7f0f00eb;
        public static int tasks_header_image_content_description = 0x7f0f00ec;
        public static int timber_title = 0x7f0f00ee;
        public static int title_hint = 0x7f0f00ef;
        public static int value_hint = 0x7f0f00f2;
        public static int view_lumber = 0x7f0f00f3;
        public static int width_hint = 0x7f0f00f4;

        private string() {}
    }

    public static final class style {
        public static int Theme_ManagerApp = 0x7f10010f;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;

        private xml() {}
    }
}
