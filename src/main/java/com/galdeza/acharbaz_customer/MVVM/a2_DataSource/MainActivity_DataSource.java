/*
 * Declares one call that takes no arguments and returns observable UpdateAppItemResult LiveData.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity.UpdateAppItemResult;

public interface MainActivity_DataSource {
    public MutableLiveData<UpdateAppItemResult> getUpdateApp();
}
