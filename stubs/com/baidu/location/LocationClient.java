// Stand-in for com.baidu.location.LocationClient (Baidu location SDK), written for this project from its callers.
// There is no positioning device here: the fix comes from Java system properties, read at each delivery:
//   baidu.location.lat, baidu.location.lng   coordinates (bd09ll)        default 39.915119, 116.403963
//   baidu.location.radius                    accuracy in metres          default 30
//   baidu.location.direction                 heading in degrees          default 0
//   baidu.location.country / .province / .city / .district / .street / .streetNumber
//                                            address parts   default 中国 / 北京市 / 北京市 / 东城区 / 东长安街 / 1号
//   baidu.location.address                   full address (getAddrStr)   default country + province (if not the
//                                            city) + city + district + street + streetNumber: 中国北京市东城区东长安街1号
//   baidu.location.describe                  getLocationDescribe()       default 在天安门附近
//   baidu.location.pois                      POI names, split on | or ,  default 天安门|天安门广场 ("" = no POI)
//   baidu.location.fail                      "true": a failed fix (TypeServerError, 0/0, no address, no POI)
//   baidu.location.repeat                    "true": repeat the fix every scanSpan ms (when scanSpan >= 1000)
//                                            until stop(); otherwise one fix per start()
// Address parts, POIs and the description come only when the option asks for them (setIsNeedAddress or
// setAddrType("all"), setIsNeedLocationPoiList, setIsNeedLocationDescribe).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** start() posts a fix to every registered listener on the main looper; stop() ends delivery. */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int generation;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    private void add(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int gen = ++generation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(gen, this);
            }
        });
    }

    public void stop() {
        started = false;
        generation++;
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver(int gen, Runnable again) {
        if (!started || gen != generation) {
            return;
        }
        BDLocation location = fixFromSettings(option);
        for (Object l : new ArrayList<>(listeners)) {
            if (l instanceof BDLocationListener) {
                ((BDLocationListener) l).onReceiveLocation(location);
            } else if (l instanceof BDAbstractLocationListener) {
                ((BDAbstractLocationListener) l).onReceiveLocation(location);
            }
        }
        if (started && gen == generation && option.getScanSpan() >= 1000
                && Boolean.parseBoolean(System.getProperty("baidu.location.repeat"))) {
            handler.postDelayed(again, option.getScanSpan());
        }
    }

    private static String prop(String key, String def) {
        return System.getProperty("baidu.location." + key, def);
    }

    private static double number(String key, double def) {
        try {
            return Double.parseDouble(prop(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static BDLocation fixFromSettings(LocationClientOption option) {
        BDLocation loc = new BDLocation();
        loc.coorType = option.getCoorType();
        if (Boolean.parseBoolean(prop("fail", "false"))) {
            loc.locType = BDLocation.TypeServerError;
            return loc;
        }
        loc.latitude = number("lat", 39.915119);
        loc.longitude = number("lng", 116.403963);
        loc.radius = (float) number("radius", 30);
        loc.direction = (float) number("direction", 0);
        if (option.isNeedAddress()) {
            String country = prop("country", "中国");
            String province = prop("province", "北京市");
            String city = prop("city", "北京市");
            String district = prop("district", "东城区");
            String street = prop("street", "东长安街");
            String number = prop("streetNumber", "1号");
            String full = prop("address",
                    country + (province.equals(city) ? "" : province) + city + district + street + number);
            loc.address = new Address(full, country, province, city, district, street, number);
        }
        if (option.isNeedLocationDescribe()) {
            loc.locationDescribe = prop("describe", "在天安门附近");
        }
        if (option.isNeedPoiList()) {
            int i = 0;
            for (String name : prop("pois", "天安门|天安门广场").split("[|,]")) {
                if (!name.trim().isEmpty()) {
                    loc.poiList.add(new Poi(String.valueOf(++i), name.trim(), 1.0 / i));
                }
            }
        }
        return loc;
    }
}
