/*
 * Two process-wide notification lists, both created empty. NotificationList reads only
 * arrayList_all_notificationBar.
 */
package com.galdeza.acharbaz_customer.NotificationBar;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBar;

import java.util.ArrayList;

public class PublicArryListToNotification {
    public static ArrayList<NotificationBar> arrayList_all_notificationBar = new ArrayList<>();
    public static ArrayList<NotificationBar> arrayList_notificationBar = new ArrayList<>();
}
