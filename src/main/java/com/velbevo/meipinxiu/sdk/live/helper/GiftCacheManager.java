/*
 * Lazily created singleton that starts SVGA decoding for each gift carrying an SVGA URL. Every
 * call builds one SVGAParser on the application instance and feeds it the URLs in list order, all
 * sharing one completion object. Both completion callbacks have empty bodies, so this class
 * neither keeps decoded entities nor reacts to errors.
 */
package com.velbevo.meipinxiu.sdk.live.helper;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.velbevo.meipinxiu.base.BaseApp;

import io.velbevo.livecommon.model.Gift;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class GiftCacheManager {
    private static final Object LOCK = new Object();
    private static GiftCacheManager manager;


    private GiftCacheManager() {
    }

    /**
     * Double-checked creation: the outer null check avoids locking once the instance exists, and
     * the inner one, inside the lock, stops two threads that both saw null from each building a
     * manager.
     */
    public static GiftCacheManager instance() {
        if (manager == null) {
            synchronized (LOCK) {
                if (manager == null) {
                    manager = new GiftCacheManager();
                }
            }
        }
        return manager;
    }

    public void startCacheSVGAGift(List<Gift> gifts) {
        // A null list is ignored outright; gifts whose SVGA URL is null or empty are skipped in
        // the loop.
        if (gifts == null) return;

        try {
            SVGAParser mParser = new SVGAParser(BaseApp.getInstance());
            for (Gift gift : gifts) {
                if (!TextUtils.isEmpty(gift.getSvgaUrl())) {
                    mParser.decodeFromURL(new URL(gift.getSvgaUrl()), completion, null);
                }
            }
        } catch (MalformedURLException e) {
        }
    }

    private final SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        }

        @Override
        public void onError() {
        }
    };

}
