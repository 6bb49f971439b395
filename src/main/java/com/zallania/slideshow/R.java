package com.zallania.slideshow;

public final class R
{
  public static final class anim
  {
    public static final int accessdenied_alpha = 2130968576;
    public static final int bounce = 2130968577;
    public static final int custom_anim = 2130968578;
    public static final int decelerate = 2130968579;
    public static final int fade_in = 2130968580;
    public static final int fade_in2 = 2130968581;
    public static final int grow_from_bottom = 2130968582;
    public static final int grow_from_bottomleft_to_topright = 2130968583;
    public static final int grow_from_top = 2130968584;
    public static final int grow_from_topleft_to_bottomright = 2130968585;
    public static final int shrink_from_bottom = 2130968586;
    public static final int shrink_from_bottomright_to_topleft = 2130968587;
    public static final int shrink_from_top = 2130968588;
    public static final int shrink_from_topright_to_bottomleft = 2130968589;
    public static final int translation = 2130968590;
    public static final int translation2 = 2130968591;
  }

  public static final class attr
  {
  }

  public static final class bool
  {
    public static final int isTablet = 2131099648;
  }

  public static final class drawable
  {
    public static final int addbg_selector = 2130837504;
    public static final int addmusic_pressed = 2130837505;
    public static final int addmusic_selector = 2130837506;
    public static final int addmusic_unpressed = 2130837507;
    public static final int addrext_pressed = 2130837508;
    public static final int addrext_unpressed = 2130837509;
    public static final int addslide_pressed = 2130837510;
    public static final int addslide_unpressed = 2130837511;
    public static final int animation_frame = 2130837512;
    public static final int applyfx_pressed = 2130837513;
    public static final int applyfx_unpressed = 2130837514;
    public static final int arrow_image = 2130837515;
    public static final int arrow_two_image = 2130837516;
    public static final int arrowoone_pressed = 2130837517;
    public static final int arrowoone_unpressed = 2130837518;
    public static final int arrowotwo_pressed = 2130837519;
    public static final int arrowotwo_unpressed = 2130837520;
    public static final int bg = 2130837521;
    public static final int bg_seek = 2130837522;
    public static final int book_icon = 2130837523;
    public static final int cancel_pressed = 2130837524;
    public static final int cancel_selector = 2130837525;
    public static final int cancel_unpressed = 2130837526;
    public static final int circle_image = 2130837527;
    public static final int circle_pressed = 2130837528;
    public static final int circle_unpressed = 2130837529;
    public static final int color_pressed = 2130837530;
    public static final int color_unpressed = 2130837531;
    public static final int conrer_48 = 2130837532;
    public static final int create_pressed = 2130837533;
    public static final int create_selector = 2130837534;
    public static final int create_unpressed = 2130837535;
    public static final int credit1 = 2130837536;
    public static final int credit2 = 2130837537;
    public static final int credit_pressed = 2130837538;
    public static final int credit_selector = 2130837539;
    public static final int credit_unpressed = 2130837540;
    public static final int cros = 2130837541;
    public static final int cross_image = 2130837542;
    public static final int cross_pressed = 2130837543;
    public static final int cross_unpressed = 2130837544;
    public static final int delete_no_selector = 2130837545;
    public static final int delete_text = 2130837546;
    public static final int delete_unpressed = 2130837547;
    public static final int delete_yes_selector = 2130837548;
    public static final int dialogue_box = 2130837549;
    public static final int done_applyfx_selector = 2130837550;
    public static final int done_normal_selector = 2130837551;
    public static final int done_pressed = 2130837552;
    public static final int done_selector = 2130837553;
    public static final int done_text = 2130837554;
    public static final int done_unpressed = 2130837555;
    public static final int edit_pressed = 2130837556;
    public static final int edit_unpressed = 2130837557;
    public static final int fade_pressed = 2130837558;
    public static final int fade_unpressed = 2130837559;
    public static final int feedback_dialog = 2130837560;
    public static final int feedback_pressed = 2130837561;
    public static final int feedback_unpressed = 2130837562;
    public static final int filmstrip = 2130837563;
    public static final int filmstrip_pressed = 2130837564;
    public static final int font_pressed = 2130837565;
    public static final int font_unpressed = 2130837566;
    public static final int gammacorrection = 2130837567;
    public static final int grayscale = 2130837568;
    public static final int grid_selecter = 2130837569;
    public static final int help_pressed = 2130837570;
    public static final int help_scr = 2130837571;
    public static final int help_selector = 2130837572;
    public static final int help_unpressed = 2130837573;
    public static final int ic_empty = 2130837574;
    public static final int ic_error = 2130837575;
    public static final int ic_launcher = 2130837576;
    public static final int ic_stub = 2130837577;
    public static final int imagehighlighting = 2130837578;
    public static final int insertimage_pressed = 2130837579;
    public static final int insertimage_unpressed = 2130837580;
    public static final int insertimageicon_selector = 2130837581;
    public static final int insertmarker_selector = 2130837582;
    public static final int insertnewslide_selector = 2130837583;
    public static final int insertshape_selector = 2130837584;
    public static final int inserttext_selector = 2130837585;
    public static final int inserttransition_selector = 2130837586;
    public static final int invertcolor = 2130837587;
    public static final int issertbg_pressed = 2130837588;
    public static final int issertbg_unpressed = 2130837589;
    public static final int left_base = 2130837590;
    public static final int line = 2130837591;
    public static final int mainmenu_background = 2130837592;
    public static final int mainmenu_icon = 2130837593;
    public static final int mainmenu_top_bar = 2130837594;
    public static final int mark_arrowone_selector = 2130837595;
    public static final int mark_arrowtwo_selector = 2130837596;
    public static final int mark_cross_selector = 2130837597;
    public static final int mark_round_selector = 2130837598;
    public static final int markers_pressed = 2130837599;
    public static final int markers_unpressed = 2130837600;
    public static final int markrightmark_selector = 2130837601;
    public static final int mid_icon = 2130837602;
    public static final int mid_round = 2130837603;
    public static final int moreapp_normalbarselector = 2130837604;
    public static final int myslideshow_selector = 2130837605;
    public static final int newslide_pressed = 2130837606;
    public static final int newslide_unpressed = 2130837607;
    public static final int no_pressed = 2130837608;
    public static final int no_unpressed = 2130837609;
    public static final int none_pressed = 2130837610;
    public static final int none_unpressed = 2130837611;
    public static final int normal_pressed = 2130837612;
    public static final int normal_unpressed = 2130837613;
    public static final int nothanks_pressed = 2130837614;
    public static final int nothanks_unpressed = 2130837615;
    public static final int ok_pressed = 2130837616;
    public static final int ok_selector = 2130837617;
    public static final int ok_unpressed = 2130837618;
    public static final int polygon_image = 2130837619;
    public static final int polygon_pressed = 2130837620;
    public static final int polygon_unpressed = 2130837621;
    public static final int preview_pressed = 2130837622;
    public static final int preview_selector = 2130837623;
    public static final int preview_unpressed = 2130837624;
    public static final int progress = 2130837625;
    public static final int rectangle_image = 2130837626;
    public static final int rectangle_pressed = 2130837627;
    public static final int rectangle_unpressed = 2130837628;
    public static final int removeadd_pressed = 2130837629;
    public static final int removeadd_unpressed = 2130837630;
    public static final int right_image = 2130837631;
    public static final int right_to_left_pressed = 2130837632;
    public static final int right_to_left_unpressed = 2130837633;
    public static final int rightbtn_base = 2130837634;
    public static final int rightmark_pressed = 2130837635;
    public static final int rightmark_unpressed = 2130837636;
    public static final int rotate_pressed = 2130837637;
    public static final int rotate_unpressed = 2130837638;
    public static final int rotatefly = 2130837639;
    public static final int round_image = 2130837640;
    public static final int round_pressed = 2130837641;
    public static final int round_unpressed = 2130837642;
    public static final int roundedcorner = 2130837643;
    public static final int save_pressed = 2130837644;
    public static final int save_text = 2130837645;
    public static final int save_unpressed = 2130837646;
    public static final int search = 2130837647;
    public static final int search_pressed = 2130837648;
    public static final int seekbar_base = 2130837649;
    public static final int seekbar_btn = 2130837650;
    public static final int sepia = 2130837651;
    public static final int shape_circle_selector = 2130837652;
    public static final int shape_polygon_selector = 2130837653;
    public static final int shape_rectangle_selector = 2130837654;
    public static final int shape_squre_selector = 2130837655;
    public static final int shape_triangle_selector = 2130837656;
    public static final int shapes_pressed = 2130837657;
    public static final int shapes_unpressed = 2130837658;
    public static final int slide4 = 2130837659;
    public static final int slide5 = 2130837660;
    public static final int slide6 = 2130837661;
    public static final int slider_btn = 2130837662;
    public static final int slidesave_selector = 2130837663;
    public static final int slideshow_pressed = 2130837664;
    public static final int slideshow_unpressed = 2130837665;
    public static final int slideview_selector = 2130837666;
    public static final int snoweffect = 2130837667;
    public static final int spalsh = 2130837668;
    public static final int square_image = 2130837669;
    public static final int square_pressed = 2130837670;
    public static final int square_unpressed = 2130837671;
    public static final int text_pressed = 2130837672;
    public static final int text_unpressed = 2130837673;
    public static final int timebtn_unpressed = 2130837674;
    public static final int tint1 = 2130837675;
    public static final int top_bar = 2130837676;
    public static final int transition_fade_selector = 2130837677;
    public static final int transition_lefttoright_selector = 2130837678;
    public static final int transition_none_selector = 2130837679;
    public static final int transition_rotate_selector = 2130837680;
    public static final int transition_selector = 2130837681;
    public static final int transitions_pressed = 2130837682;
    public static final int transitions_unpressed = 2130837683;
    public static final int transparent = 2130837684;
    public static final int tringale_image = 2130837685;
    public static final int tringle_pressed = 2130837686;
    public static final int tringle_unpressed = 2130837687;
    public static final int txt_add_btn_selector = 2130837688;
    public static final int txt_color_btn_selector = 2130837689;
    public static final int txt_edit_btn_selector = 2130837690;
    public static final int txt_font_btn_selector = 2130837691;
    public static final int view_add_slide_selector = 2130837692;
    public static final int view_delete_pressed = 2130837693;
    public static final int view_delete_selector = 2130837694;
    public static final int view_delete_unpressed = 2130837695;
    public static final int view_edit_pressed = 2130837696;
    public static final int view_edit_selector = 2130837697;
    public static final int view_edit_unpressed = 2130837698;
    public static final int view_left_base = 2130837699;
    public static final int view_pressed = 2130837700;
    public static final int view_preview_selector = 2130837701;
    public static final int view_right_base = 2130837702;
    public static final int view_unpressed = 2130837703;
    public static final int yes_pressed = 2130837704;
    public static final int yes_unpressed = 2130837705;
  }

  public static final class id
  {
    public static final int ImageView3_Left = 2131361884;
    public static final int PhoneVideoList = 2131361805;
    public static final int aboveLayout = 2131361818;
    public static final int added_date = 2131361903;
    public static final int addmusicImageBtn = 2131361830;
    public static final int appName = 2131361879;
    public static final int applovinadd = 2131361872;
    public static final int bgImageBtn = 2131361827;
    public static final int btnapplyFx = 2131361860;
    public static final int btnno = 2131361813;
    public static final int btnnormal = 2131361861;
    public static final int btnnotsave = 2131361887;
    public static final int btnslidesave = 2131361886;
    public static final int btnyes = 2131361812;
    public static final int buttonLayout = 2131361826;
    public static final int cancel_button = 2131361871;
    public static final int close = 2131361885;
    public static final int closeBtn = 2131361810;
    public static final int color_picker_view = 2131361814;
    public static final int countryImage = 2131361808;
    public static final int countryName = 2131361809;
    public static final int deleteBtn = 2131361801;
    public static final int deleteTxt = 2131361811;
    public static final int doneBtnId = 2131361793;
    public static final int done_btn_id = 2131361825;
    public static final int duration = 2131361902;
    public static final int effectlistBtn = 2131361897;
    public static final int enter_button = 2131361880;
    public static final int feedback_button = 2131361883;
    public static final int file_name = 2131361901;
    public static final int filter_gallery = 2131361873;
    public static final int font_id = 2131361864;
    public static final int frame_gallery = 2131361794;
    public static final int grayscaleBtn = 2131361796;
    public static final int gridLyt = 2131361899;
    public static final int gridView = 2131361806;
    public static final int gridView1 = 2131361900;
    public static final int gridview = 2131361795;
    public static final int help_btn = 2131361882;
    public static final int image = 2131361874;
    public static final int imageView = 2131361898;
    public static final int image_view = 2131361858;
    public static final int imgLyt = 2131361892;
    public static final int insertimage_btn_id = 2131361820;
    public static final int itemCheckBox = 2131361867;
    public static final int item_clear_disc_cache = 2131361906;
    public static final int item_clear_memory_cache = 2131361905;
    public static final int item_pause_on_fling = 2131361908;
    public static final int item_pause_on_scroll = 2131361907;
    public static final int leftLayout = 2131361831;
    public static final int list = 2131361863;
    public static final int list_image = 2131361876;
    public static final int mainEditorLyt = 2131361817;
    public static final int mainmenuLyt = 2131361878;
    public static final int mark1_btn_id = 2131361838;
    public static final int mark2_btn_id = 2131361839;
    public static final int mark3_btn_id = 2131361840;
    public static final int mark4_btn_id = 2131361841;
    public static final int mark5_btn_id = 2131361842;
    public static final int markerImageBtn = 2131361822;
    public static final int markerLyt = 2131361837;
    public static final int menu_settings = 2131361904;
    public static final int moveBtn = 2131361803;
    public static final int musicLyt = 2131361891;
    public static final int myslideshow_btn = 2131361881;
    public static final int negativeBtn = 2131361797;
    public static final int new_color_panel = 2131361816;
    public static final int newslideImageBtn = 2131361819;
    public static final int okBtn = 2131361800;
    public static final int ok_button = 2131361870;
    public static final int okbtn = 2131361868;
    public static final int old_color_panel = 2131361815;
    public static final int outer_layout_id = 2131361857;
    public static final int previewBtn = 2131361894;
    public static final int relativeLayout1 = 2131361807;
    public static final int rightLayout = 2131361854;
    public static final int rightLyt = 2131361895;
    public static final int rootLyt = 2131361888;
    public static final int saveBtn = 2131361893;
    public static final int saveSlide_btn_id = 2131361855;
    public static final int seekLyt = 2131361890;
    public static final int sepiaBtn = 2131361798;
    public static final int shape1_btn_id = 2131361844;
    public static final int shape2_btn_id = 2131361848;
    public static final int shape3_btn_id = 2131361845;
    public static final int shape4_btn_id = 2131361846;
    public static final int shape5_btn_id = 2131361847;
    public static final int shapeImageBtn = 2131361821;
    public static final int shapeLyt = 2131361843;
    public static final int show_text_fonts_id = 2131361865;
    public static final int soundTrackBtn = 2131361804;
    public static final int sticker_id = 2131361859;
    public static final int swipeView = 2131361889;
    public static final int textImageBtn = 2131361823;
    public static final int textfour_btn_id = 2131361834;
    public static final int textone_btn_id = 2131361833;
    public static final int textthree_btn_id = 2131361836;
    public static final int texttwo_btn_id = 2131361835;
    public static final int thumbImage = 2131361866;
    public static final int thumbnail = 2131361875;
    public static final int timeBtn = 2131361802;
    public static final int timeTxtId = 2131361829;
    public static final int timelyt = 2131361828;
    public static final int topLyt = 2131361869;
    public static final int topbar = 2131361862;
    public static final int toplyt = 2131361792;
    public static final int transition1_btn_id = 2131361850;
    public static final int transition2_btn_id = 2131361851;
    public static final int transition3_btn_id = 2131361852;
    public static final int transition4_btn_id = 2131361853;
    public static final int transitionBtnId = 2131361799;
    public static final int transitionLyt = 2131361849;
    public static final int transition_btn_id = 2131361824;
    public static final int transitionlistBtn = 2131361896;
    public static final int tvCity = 2131361877;
    public static final int txtLyt = 2131361832;
    public static final int view_btn_id = 2131361856;
  }

  public static final class layout
  {
    public static final int ac_image_grid = 2130903040;
    public static final int ac_image_option = 2130903041;
    public static final int audio_list = 2130903042;
    public static final int book_screen = 2130903043;
    public static final int country_row = 2130903044;
    public static final int delete_view_dialog = 2130903045;
    public static final int dialog_color_picker = 2130903046;
    public static final int display_selected_image_screen = 2130903047;
    public static final int done_image_dialog = 2130903048;
    public static final int feedback_dialog = 2130903049;
    public static final int folder_screen = 2130903050;
    public static final int fontadapter_screen = 2130903051;
    public static final int fontstyle_dialogbox_screen = 2130903052;
    public static final int galleryitem = 2130903053;
    public static final int help_scr = 2130903054;
    public static final int image_filter_activity_screen = 2130903055;
    public static final int item_gallery_image = 2130903056;
    public static final int item_grid_image = 2130903057;
    public static final int item_grid_image_sec = 2130903058;
    public static final int list_row = 2130903059;
    public static final int main_screen = 2130903060;
    public static final int myslide = 2130903061;
    public static final int newslide_dialog = 2130903062;
    public static final int option_scr = 2130903063;
    public static final int selectlayout = 2130903064;
    public static final int splash_scr = 2130903065;
    public static final int updatedslide_save_dialog = 2130903066;
    public static final int video_preview = 2130903067;
  }

  public static final class menu
  {
    public static final int activity_main = 2131296256;
    public static final int main_menu = 2131296257;
  }

  public static final class raw
  {
    public static final int slider_1 = 2131034112;
  }

  public static final class string
  {
    public static final int ac_name_image_gallery = 2131165188;
    public static final int ac_name_image_grid = 2131165186;
    public static final int ac_name_image_list = 2131165185;
    public static final int ac_name_image_pager = 2131165187;
    public static final int app_name = 2131165184;
    public static final int button_image_gallery = 2131165197;
    public static final int button_image_grid = 2131165195;
    public static final int button_image_list = 2131165194;
    public static final int button_image_pager = 2131165196;
    public static final int descr_image = 2131165198;
    public static final int label_activity_examples = 2131165189;
    public static final int menu_item_clear_disc_cache = 2131165191;
    public static final int menu_item_clear_memory_cache = 2131165190;
    public static final int menu_item_pause_on_fling = 2131165193;
    public static final int menu_item_pause_on_scroll = 2131165192;
    public static final int menu_settings = 2131165199;
  }

  public static final class style
  {
    public static final int AlertDialogAnimation = 2131230728;
    public static final int Animations = 2131230720;
    public static final int Animations_GrowFromBottom = 2131230721;
    public static final int Animations_GrowFromTop = 2131230722;
    public static final int Animations_PopDownMenu = 2131230723;
    public static final int Animations_PopUpMenu = 2131230724;
    public static final int DialogAnimation = 2131230727;
    public static final int DialogResultAnimation = 2131230726;
    public static final int FullHeightDialog = 2131230725;
  }

  public static final class styleable
  {
    public static final int[] FiltersGallery = { 16842828 };
    public static final int FiltersGallery_android_galleryItemBackground = 0;
  }
}
