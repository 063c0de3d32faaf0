package com.britetro.maxshowtv.utils;

import com.britetro.maxshowtv.data.model.AppUpdateConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import manager.DataManager;

/**
 * Remote config: the values are fetched once from the panel ({"mode":"remote_config"}) on a
 * worker thread; until they arrive there is no update offer.
 */
public class FirebaseConfigManager {
    private volatile String values = "";

    public FirebaseConfigManager(DataManager dataManager) {
        new Thread(() -> values = dataManager.postRequest("{\"mode\":\"remote_config\"}")).start();
    }

    public AppUpdateConfig getAppUpdateConfig() {
        String json = values;
        if (!json.startsWith("{")) {
            return null;
        }
        return new Gson().fromJson(json, TypeToken.get(AppUpdateConfig.class));
    }
}
