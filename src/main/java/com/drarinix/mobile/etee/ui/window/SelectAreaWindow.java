/*
 * Shows a full-screen popup with three linked wheels for province, city and district, and reports
 * the chosen items to a listener. The caller passes the flat province, city and district lists
 * through the three setters in any order; each setter stores its list, registers this window for
 * changes on its wheel and rebuilds all wheels. The city wheel lists only cities of the selected
 * province and the district wheel only districts of the selected city, kept in step by onChanged.
 * The filtered lists are held in fields so that wheel positions map back to data items.
 */
package com.drarinix.mobile.etee.ui.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.entity.EteeArea;
import com.drarinix.mobile.etee.proto.Data;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.widget.wheel.OnWheelChangedListener;
import com.drarinix.mobile.etee.widget.wheel.WheelView;
import com.drarinix.mobile.etee.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaWindow extends PopupWindow implements OnWheelChangedListener {

    private Context mContext;
    /**
     * Returned by getEteeArea with ids overwritten from the wheels; setEteeArea replaces it, so
     * any id the wheels cannot supply keeps its earlier value.
     */
    private EteeArea mEteeArea = new EteeArea();

    @InjectView(R.id.wheelArea)
    WheelView mWheelArea;
    @InjectView(R.id.wheelProvince)
    WheelView mWheelProvince;
    @InjectView(R.id.wheelCity)
    WheelView mWheelCity;
    /**
     * Full lists as given to the setters, not filtered.
     */
    private List<Data.MessageProvince> mListProvince;
    private List<Data.MessageCity> mListCity;
    private List<Data.MessageDistrict> mListArea;
    private OnAreaWindowSureListener mListener;

    /**
     * Subsets of mListCity and mListArea in input order, matching the current wheel items index
     * for index.
     */
    private List<Data.MessageCity> mSelectListCity;
    private List<Data.MessageDistrict> mSelectListArea;

    public SelectAreaWindow(Context context, OnAreaWindowSureListener sureListener) {
        super(context);
        this.mContext = context;
        this.mListener = sureListener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.window_select_area, null);
        ButterKnife.inject(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
    }

    public void setProvinceList(List<Data.MessageProvince> listProvince) {
        mListProvince = listProvince;
        mWheelProvince.addChangingListener(this);
        updateAll();
    }

    public void setCityList(List<Data.MessageCity> listCity) {
        mListCity = listCity;
        mWheelCity.addChangingListener(this);
        updateAll();
    }

    public void setAreaList(List<Data.MessageDistrict> listArea) {
        mListArea = listArea;
        mWheelArea.addChangingListener(this);
        updateAll();
    }

    /**
     * Order matters: cities are filtered by the current province, and districts by the current
     * city.
     */
    private void updateAll() {
        updateProvinces();
        updateCities();
        updateAreas();
    }

    /**
     * Only names go to the wheel; its index maps back to mListProvince by position.
     */
    private void updateProvinces() {
        if (NullCheckUtils.isNotNull(mListProvince)) {
            String[] provinces = new String[mListProvince.size()];
            for (int i = 0; i < mListProvince.size(); i++) {
                provinces[i] = mListProvince.get(i).getName();
            }
            mWheelProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext, provinces));
        }
    }

    /**
     * Example: if the province wheel is at index 1 and that province has id 12, only cities with
     * provinceId 12 are kept, in input order; the city wheel then goes back to its first item and
     * the districts are rebuilt for it.
     */
    private void updateCities() {
        if (!NullCheckUtils.isNotNull(mListProvince) || !NullCheckUtils.isNotNull(mListCity))
            return;
        int provinceId = mListProvince.get(mWheelProvince.getCurrentItem()).getProvinceId();
        List<Data.MessageCity> listCity = new ArrayList<Data.MessageCity>();
        for (Data.MessageCity city : mListCity) {
            if (city.getProvinceId() == provinceId) {
                listCity.add(city);
            }
        }
        String[] cities = new String[listCity.size()];
        for (int i = 0; i < listCity.size(); i++) {
            cities[i] = listCity.get(i).getName();
        }
        mSelectListCity = listCity;
        mWheelCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
        mWheelCity.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        if (!NullCheckUtils.isNotNull(mListProvince) || !NullCheckUtils.isNotNull(mListCity)
            || !NullCheckUtils.isNotNull(mListArea))
            return;
        // Relies on updateCities having already filled mSelectListCity for the current province.
        // A province without cities has no districts either.
        Integer cityId = mSelectListCity.isEmpty() ? null : mSelectListCity.get(mWheelCity.getCurrentItem()).getCityId();
        List<Data.MessageDistrict> listArea = new ArrayList<Data.MessageDistrict>();
        for (Data.MessageDistrict area : mListArea) {
            // A null cityId leaves the district wheel empty; otherwise the ids are compared after
            // unboxing.
            if (cityId != null && area.getCityId() == cityId)
                listArea.add(area);
        }
        String[] areas = new String[listArea.size()];
        for (int i = 0; i < listArea.size(); i++) {
            areas[i] = listArea.get(i).getName();
        }
        mSelectListArea = listArea;
        mWheelArea.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
        mWheelArea.setCurrentItem(0);
    }

    /**
     * Each id is taken from the current wheel position only when its list passes
     * NullCheckUtils.isNotNull; otherwise the id already in mEteeArea stays.
     */
    public EteeArea getEteeArea() {
        if (NullCheckUtils.isNotNull(mListProvince))
            mEteeArea.setProvinceId(mListProvince.get(mWheelProvince.getCurrentItem()).getProvinceId());
        if (NullCheckUtils.isNotNull(mSelectListCity))
            mEteeArea.setCityId(mSelectListCity.get(mWheelCity.getCurrentItem()).getCityId());
        if (NullCheckUtils.isNotNull(mSelectListArea))
            mEteeArea.setAreaId(mSelectListArea.get(mWheelArea.getCurrentItem()).getDistrictId());
        return mEteeArea;
    }

    public void setEteeArea(EteeArea eteeArea) {
        mEteeArea = eteeArea;
    }

    /**
     * Only province and city changes cause a rebuild; the district is read from its wheel when
     * needed.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mWheelProvince) {
            updateCities();
        } else if (wheel == mWheelCity) {
            updateAreas();
        }
    }

    @OnClick(R.id.btnCancel)
    void cancelClick() {
        dismiss();
    }

    /**
     * Any item whose list fails the check is passed as null, so the listener must accept a null
     * province, city or district.
     */
    @OnClick(R.id.btnSure)
    void sureClick() {
        Data.MessageProvince province = null;
        Data.MessageCity city = null;
        Data.MessageDistrict area = null;
        if (NullCheckUtils.isNotNull(mListProvince))
            province = mListProvince.get(mWheelProvince.getCurrentItem());
        if (NullCheckUtils.isNotNull(mSelectListCity))
            city = mSelectListCity.get(mWheelCity.getCurrentItem());
        if (NullCheckUtils.isNotNull(mSelectListArea))
            area = mSelectListArea.get(mWheelArea.getCurrentItem());
        mListener.onSure(province, city, area);
        dismiss();
    }

    @OnClick(R.id.layoutEmpty)
    void emptyClick() {
        dismiss();
    }

    /**
     * Implemented by the caller; onSure runs before the window is dismissed.
     */
    public interface OnAreaWindowSureListener {
        public void onSure(Data.MessageProvince province, Data.MessageCity city, Data.MessageDistrict area);
    }

}
