package com.huawei.android.hms.push;

public final class R {
	public static final class drawable {
		public static final int Cag = 2131231048;
	}

	public static final class id {
		public static final int Dag = 2131296507;
		public static final int Eag = 2131296631;
		public static final int Fag = 2131296632;
		public static final int Gag = 2131296633;
	}

	public static final class layout {
		public static final int Hag = 2131493025;
	}

	public static final class string {
		public static final int Cag = 2131689566;
		public static final int Iag = 2131689562;
		public static final int Jag = 2131689563;
		public static final int Kag = 2131689564;
		public static final int Lag = 2131689565;
		public static final int Mag = 2131689567;
		public static final int Nag = 2131689568;
		public static final int Oag = 2131689569;
		public static final int Pag = 2131689570;
		public static final int Qag = 2131689571;
		public static final int Rag = 2131689572;
		public static final int Sag = 2131689573;
		public static final int Uag = 2131689574;
		public static final int Vag = 2131689575;
		public static final int Wag = 2131689576;
		public static final int Xag = 2131689577;
		public static final int Yag = 2131689578;
		public static final int Zag = 2131689579;
		public static final int _ag = 2131689580;
		public static final int abg = 2131689581;
		public static final int bbg = 2131689582;
	}
}
