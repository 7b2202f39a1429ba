package com.selmelix.turismo;

public final class R {

  private R() {}

  public static final class color {

    public static int black = 0x7f050021;

    public static int colorEnd = 0x7f050030;

    public static int colorStart = 0x7f050031;

    public static int divider = 0x7f050067;

    public static int grey = 0x7f05006c;

    public static int red = 0x7f0502e8;

    public static int white = 0x7f0502f7;

    private color() {}
  }

  public static final class drawable {

    public static int almacen_de_ramos_generales = 0x7f070078;

    public static int alumnos_escuela_14_sepia = 0x7f070079;

    public static int applogo = 0x7f07007a;

    public static int appname = 0x7f07007b;

    public static int ara_guardia_nacional_sepia = 0x7f07007c;

    public static int back = 0x7f07007f;

    public static int bar___boliche_berezowsky_sepia = 0x7f070080;

    public static int baseline_close_24 = 0x7f070081;

    public static int baseline_pause_24 = 0x7f070082;

    public static int baseline_play_arrow_24 = 0x7f070083;

    public static int capitan_gutero = 0x7f07008d;

    public static int carnet_guardahilos_telegrafico = 0x7f07008e;

    public static int casa_de_romberg3 = 0x7f070090;

    public static int casa_maimo = 0x7f070091;

    public static int casa_maimo_sepia = 0x7f070092;

    public static int casa_tulofio_maimo_sepia = 0x7f070093;

    public static int casa_vieja_sepia = 0x7f070094;

    public static int escuela_14_2 = 0x7f0700af;

    public static int estafeta_telegrafica = 0x7f0700b0;

    public static int familia_gutero = 0x7f0700b1;

    public static int flia_alvarez = 0x7f0700b2;

    public static int gradiente = 0x7f0700b5;

    public static int gregorio_berezowsky = 0x7f0700b6;

    public static int ic_applauncher_background = 0x7f0700b7;

    public static int ic_arrow_left_bold_16 = 0x7f0700b9;

    public static int ic_launcher_background = 0x7f0700c5;

    public static int ic_launcher_foreground = 0x7f0700c6;

    public static int icono_barra = 0x7f0700d0;

    public static int imagen5 = 0x7f0700d1;

    public static int maximoberezowski = 0x7f0700e7;

    public static int oficina_telegrafo = 0x7f07011a;

    public static int ordenar = 0x7f07011b;

    public static int pin1 = 0x7f07011c;

    public static int pin2 = 0x7f07011d;

    public static int pin3 = 0x7f07011e;

    public static int pin4 = 0x7f07011f;

    public static int pin5 = 0x7f070120;

    public static int pin6 = 0x7f070121;

    public static int pin_1 = 0x7f070122;

    public static int pin_2 = 0x7f070123;

    public static int poste_telegr_fico_ca_do = 0x7f070124;

    public static int primer_almac_n = 0x7f070125;

    public static int romberg = 0x7f070126;

    public static int sombra = 0x7f070127;

    public static int star_empty = 0x7f070128;

    public static int star_filled = 0x7f070129;

    public static int surtidor_actual = 0x7f07012a;

    public static int transporte_juan_alvarez = 0x7f07012f;

    public static int vista_de_selmelix_olivia_de_1914_ = 0x7f070130;

    public static int vivienda_romberg_actual = 0x7f070131;

    public static int vivienda_romberg_sepia = 0x7f070132;

    public static int wp1 = 0x7f070134;

    public static int wp2 = 0x7f070135;

    public static int wp3 = 0x7f070136;

    private drawable() {}
  }

  public static final class font {

    public static int helveticaneubold = 0x7f080000;

    public static int helveticaneuemedium = 0x7f080001;

    private font() {}
  }

  public static final class id {

    public static int btn_map = 0x7f090068;

    public static int btn_sort = 0x7f09006b;

    public static int buttonAudio = 0x7f09006c;

    public static int buttonClose = 0x7f09006d;

    public static int buttonHowToGet = 0x7f09006e;

    public static int button_container = 0x7f090070;

    public static int carousel = 0x7f090074;

    public static int general_map = 0x7f0900d6;

    public static int map = 0x7f090107;

    public static int menu_option_default = 0x7f090121;

    public static int menu_option_distance = 0x7f090122;

    public static int pauseButton = 0x7f090167;

    public static int place_address = 0x7f09016b;

    public static int place_description = 0x7f09016c;

    public static int place_distance = 0x7f09016d;

    public static int place_image = 0x7f09016e;

    public static int place_title = 0x7f09016f;

    public static int playButton = 0x7f090170;

    public static int recycler = 0x7f09017a;

    public static int slider = 0x7f0901b4;

    public static int text_permissions = 0x7f0901eb;

    public static int title = 0x7f0901f3;

    public static int toggleButton = 0x7f0901f7;

    public static int toolbar = 0x7f0901f8;

    public static int topAppBar = 0x7f0901fa;

    private id() {}
  }

  public static final class layout {

    public static int activity_detail = 0x7f0c001c;

    public static int activity_main = 0x7f0c001d;

    public static int activity_map = 0x7f0c001e;

    public static int popup_layout = 0x7f0c006b;

    public static int view_place_item = 0x7f0c0072;

    private layout() {}
  }

  public static final class menu {

    public static int popup_menu = 0x7f0e0000;

    private menu() {}
  }

  public static final class mipmap {

    public static int ic_applauncher = 0x7f0f0000;

    public static int ic_applauncher_foreground = 0x7f0f0001;

    public static int ic_applauncher_round = 0x7f0f0002;

    public static int ic_launcher = 0x7f0f0003;

    public static int ic_launcher_round = 0x7f0f0004;

    private mipmap() {}
  }

  public static final class raw {

    public static int almacenalvarez = 0x7f110000;

    public static int desembarcotelegrafo = 0x7f110001;

    public static int escuela14 = 0x7f110002;

    public static int surtidorberezowsky = 0x7f110003;

    public static int viviendamaimo = 0x7f110004;

    public static int viviendaromberg = 0x7f110005;

    private raw() {}
  }

  public static final class string {

    public static int app_name = 0x7f12001c;

    public static int app_subtitle = 0x7f12001d;

    public static int app_title = 0x7f12001e;

    public static int como_llegar = 0x7f120043;

    public static int description = 0x7f120044;

    public static int location = 0x7f12004d;

    public static int mapa = 0x7f12005d;

    public static int ordenar = 0x7f1200b2;

    public static int relato = 0x7f1200b8;

    public static int star_empty = 0x7f1200bf;

    public static int star_filled = 0x7f1200c0;

    private string() {}
  }

  public static final class style {

    public static int Base_Theme_Turismo = 0x7f130075;

    public static int Redondeado = 0x7f130146;

    public static int SubTitleTextAppearance = 0x7f130193;

    public static int Theme_App_Starting = 0x7f13020c;

    public static int Theme_Turismo = 0x7f130276;

    public static int TitleTextAppearance = 0x7f1302e6;

    public static int radius = 0x7f13045d;

    private style() {}
  }

  public static final class xml {

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
