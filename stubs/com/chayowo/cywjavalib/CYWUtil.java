/*
 * Stand-in for the maker's library settings, which are not served: one shared instance that keeps
 * what the game sets. Billing is a stand-in too: it keeps its store, key and salt, and nothing
 * ever answers paid.
 */
package com.chayowo.cywjavalib;

import android.content.Context;

public class CYWUtil
{
    public enum BILLING_STORE { GOOGLE }

    private static final CYWUtil instance = new CYWUtil();

    private BILLING_STORE billingStore;
    private String billingKey;
    private String billingSalt;
    private Context context;
    private boolean amazonApp;
    private BILLING_STORE targetStore;

    public static CYWUtil GetInstance()
    {
        return instance;
    }

    public void EnableBilling(BILLING_STORE store, String key, String salt)
    {
        billingStore = store;
        billingKey = key;
        billingSalt = salt;
    }

    public void SetContext(Context c)
    {
        context = c;
    }

    public Context GetContext()
    {
        return context;
    }

    public void SetAmazonApp(boolean isAmazonApp)
    {
        amazonApp = isAmazonApp;
    }

    public void SetTargetStore(BILLING_STORE store)
    {
        targetStore = store;
    }
}
