/*
 * AndroidViewModel that holds a list of FollowFindBannerBean as LiveData; it loads nothing itself.
 */
package com.velbevo.meipinxiu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velbevo.meipinxiu.sdk.live.bean.FollowFindBannerBean;

import java.util.List;

public class LiveFollowModel extends AndroidViewModel {


    private final MutableLiveData<List<FollowFindBannerBean>> liveData = new MutableLiveData<>();

    public LiveFollowModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the mutable instance, so callers can both post new lists and observe them.
     */
    public MutableLiveData<List<FollowFindBannerBean>> getLiveData() {
        return liveData;
    }
}
