/*
 * Loads a province, city and district tree, from the server or a bundled asset, into three static
 * lists shaped for a cascading options picker. It shows two- or three-column pickers with a
 * preselected position. initPicker fills options1Items and then derives options2Items and
 * options3Items from it province by province. The show methods read these lists, and
 * getDefaultCity maps a "province-city[-district]" string back to indexes. All state is static and
 * shared by every caller, and the lists must be filled before a picker is shown.
 */
package com.velbevo.meipinxiu.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Null;
import com.velbevo.meipinxiu.beans.ProvinceInfo;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CitySelectUtils {
    /**
     * Provinces, each carrying its own city and district objects; the other two lists hold only
     * names derived from these.
     */
    public static List<ProvinceInfo> options1Items = new ArrayList<>();
    /**
     * Per province, the city names in the same order as getCityList().
     */
    public static List<List<String>> options2Items = new ArrayList<>();
    /**
     * Per province and city, the district names; a city without districts holds a single empty
     * string.
     */
    public static List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Receives the three-column picker's result. It is shared by every caller, so the last
     * listener set wins.
     */
    public static OnConfirmListener onConfirmListener;

    /**
     * On confirm, writes "province-city" into tv, the same format getDefaultCity parses. Passing
     * tv's previous text as regionStr therefore reopens the picker on the saved choice.
     */
    public static void showPickerViewTwo(Context context,String title, TextView tv, String regionStr) {
        int[] defaultCity = getDefaultCity(regionStr);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (v, options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText() +
                    "-" +
                    options2Items.get(options1).get(option2);
            tv.setText(tx);
            return false;
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(defaultCity[0], defaultCity[1]) //设置默认选中项
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * onConfirmListener must be set through initPicker or setListener before the user confirms. It
     * receives the province, city and district names, and the district may be "" for a city
     * without districts.
     */
    public static void showPickerViewThree(Context context, String regionStr) {
        int[] defaultCity = getDefaultCity(regionStr);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (v, options1, option2, options3) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText();
            tx = options2Items.get(options1).get(option2);
            tx = options3Items.get(options1).get(option2).get(options3);
            onConfirmListener.onClickfirm(options1Items.get(options1).getPickerViewText(),
                    options2Items.get(options1).get(option2),
                    options3Items.get(options1).get(option2).get(options3));
            return false;
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true) //设置是否还原选中效果
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(defaultCity[0], defaultCity[1], defaultCity[2])  //设置默认选中项
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Returns {province, city, district} indexes, each left at 0 when no match is found. Example:
     * "山东省-临沂市" locates the province and city by name, and since the split has only two parts the
     * district index stays 0. A non-empty string whose first part matches a province must contain
     * at least one "-", because addressSplit[1] is then read unconditionally.
     */
    public static int[] getDefaultCity(String str) {
        String[] addressSplit = null;
        if (!StringUtil.isEmpty(str)){
            addressSplit = str.split("-");
        }
        int[] defaultCity = new int[3];
        if (addressSplit != null) {
            for (int i = 0; i < options1Items.size(); i++) {
                ProvinceInfo provinceInfo = options1Items.get(i);
                if (addressSplit[0].equals(provinceInfo.getName())) {
                    defaultCity[0] = i;
                    List<ProvinceInfo.City> cityList = provinceInfo.getCityList();
                    for (int i1 = 0; i1 < cityList.size(); i1++) {
                        ProvinceInfo.City city = cityList.get(i1);
                        if (addressSplit[1].equals(city.getName())) {
                            defaultCity[1] = i1;
                            List<ProvinceInfo.City.AreaBean> area = city.getArea();
                            if (addressSplit.length == 3) {
                                for (int i2 = 0; i2 < area.size(); i2++) {
                                    if (addressSplit[2].equals(area.get(i2).getName())) {
                                        defaultCity[2] = i2;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            // With no string given, the fixed province, city and district names below are
            // preselected, or index 0 for any not found.
            for (int i = 0; i < options1Items.size(); i++) {
                ProvinceInfo provinceInfo = options1Items.get(i);
                if ("山东省".equals(provinceInfo.getName())) {
                    defaultCity[0] = i;
                    List<ProvinceInfo.City> cityList = provinceInfo.getCityList();
                    for (int i1 = 0; i1 < cityList.size(); i1++) {
                        ProvinceInfo.City city = cityList.get(i1);
                        if ("临沂市".equals(city.getName())) {
                            defaultCity[1] = i1;
                            List<ProvinceInfo.City.AreaBean> area = city.getArea();
                            for (int i2 = 0; i2 < area.size(); i2++) {
                                if ("兰山区".equals(area.get(i2).getName())) {
                                    defaultCity[2] = i2;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
        return defaultCity;
    }

    /**
     * Only a call made while no provinces are loaded goes to the server. The build then runs
     * inside the response callback, so in that case the lists are still empty when this method
     * returns.
     */
    public static void initPicker(OnConfirmListener onConfirmListener) {
        CitySelectUtils.onConfirmListener = onConfirmListener;
        if (options1Items.size() == 0) {
            requestServiceData(fun1 -> {
                options1Items = fun1;
                initPicker();
            });
        } else {
            initPicker();
        }

    }

    private static void requestServiceData(Function.Fun1<List<ProvinceInfo>> onRequestSuccess) {
        // Both callbacks feed onRequestSuccess. completeDialog passes an empty list, which makes
        // initPicker() fall back to the bundled allcity.json asset.
        new SubscriberRes<List<ProvinceInfo>>(Net.getService().getCityProvince(ReqParams.get().create())) {
            @Override
            public void onSuccess(List<ProvinceInfo> data) {
                onRequestSuccess.apply(Null.compat(data));
            }

            @Override
            public void completeDialog() {
                onRequestSuccess.apply(new ArrayList<>());
            }
        };
    }

    /**
     * Loads the asset when no provinces are present, then appends one city-name list and one
     * district-name list per province. The derived lists are appended to, not replaced.
     */
    public static void initPicker() {
        if (options1Items.size() == 0) {
            options1Items = getProvinceInfos();
        }

        for (ProvinceInfo provinceInfo : options1Items) {
            List<String> city = new ArrayList<>();
            List<List<String>> area = new ArrayList<>();
            List<ProvinceInfo.City> cityList = provinceInfo.getCityList();
            for (ProvinceInfo.City cityBean :
                    cityList) {
                city.add(cityBean.getName());
                List<String> a = new ArrayList<>();
                // A city without districts still gets one "" entry, so the third column has an
                // item to show.
                if (cityBean.getArea() == null || cityBean.getArea().size() == 0) {
                    a.add("");
                } else {
                    for (int i = 0; i < cityBean.getArea().size(); i++) {
                        ProvinceInfo.City.AreaBean area1 = cityBean.getArea().get(i);
                        a.add(area1.getName());
                    }
                }
                area.add(a);
            }
            options2Items.add(city);
            options3Items.add(area);
        }
    }

    public static void setListener(OnConfirmListener onConfirmListener) {
        CitySelectUtils.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onClickfirm(String province, String city, String string);
    }

    /**
     * Parses assets/allcity.json as a List<ProvinceInfo>, using the Gson type token to carry the
     * generic type through JsonUtils.
     */
    public static List<ProvinceInfo> getProvinceInfos() {
        Type type = new TypeToken<List<ProvinceInfo>>() {
        }.getType();
        List<ProvinceInfo> infoList = (List<ProvinceInfo>) JsonUtils.fromJson(CitySelectUtils.readStringFromAssert("allcity.json"), type);
        return infoList;
    }

    public static String readStringFromAssert(String fileName) {
        return readStringFromAssert(fileName, "utf-8");
    }

    /**
     * A missing asset or any read error gives "". The buffer is sized from available() and filled
     * by a single read call, and the stream is closed in every case.
     */
    public static String readStringFromAssert(String fileName, String charset) {
        InputStream is = null;
        try {
            is = CitySelectUtils.openAssetsFile(fileName);
            if (null == is) {
                return "";
            }
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            return new String(buffer, charset);
        } catch (Exception e) {
            Log.e("TAG", e.toString());
            return "";
        } finally {
            CitySelectUtils.closeIO(is);
        }
    }

    /**
     * Null arrays and null entries are skipped. A close failure is printed, and the remaining
     * streams are still closed.
     */
    public static void closeIO(final Closeable... closeables) {
        if (null == closeables) return;
        for (final Closeable cb : closeables) {
            try {
                if (null == cb) continue;
                cb.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened; readStringFromAssert turns
     * that null into "".
     */
    public static InputStream openAssetsFile(String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = CitySelectUtils.openAssetsFileWithException(fileName);
        } catch (IOException e) {
            Log.e("TAG", e.toString());
        }
        return inputStream;
    }

    public static InputStream openAssetsFileWithException(String fileName) throws IOException {
        AssetManager am = CitySelectUtils.getAssetManager();
        return am.open(fileName);
    }

    /**
     * Takes Resources from XUI's ResUtils, so no Context argument is needed.
     */
    public static AssetManager getAssetManager() {
        Resources rs = ResUtils.getResources();
        return rs.getAssets();
    }

}
