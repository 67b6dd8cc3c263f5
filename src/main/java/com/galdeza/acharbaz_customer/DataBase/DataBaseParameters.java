/*
 * Holds the database file name, schema version and table names as static fields for the database
 * code.
 */
package com.galdeza.acharbaz_customer.DataBase;

public class DataBaseParameters {

    public static int DATABASE_VERSION = 1;
    public static String DATABASE_NAME = "A4baz.db";


    //Tables
    public static String TABLE_UserInformation = "TABLE_UserInformation";
    public static String TABLE_FavoriteServiceMan = "TABLE_FavoriteServiceMan";

}
