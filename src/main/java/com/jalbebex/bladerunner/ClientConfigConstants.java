package com.jalbebex.bladerunner;

public class ClientConfigConstants {

    /*  minimum SDK service (sometimes also firmware) version the apk requires  */
    public static int sMinSdkServiceVersionNumber = 0x00000002;
    public static String sMinSdkServiceVersionName = "2.00";

}
