package driver.hs.cn.alive;

import driver.hs.cn.utils.amap.LocationInfo;

/**
 * Holds the driver's last known position for the orders page and the upload service.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();
    private LocationInfo mLocationInfo;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public LocationInfo getmLocationInfo() {
        return mLocationInfo;
    }

    public void setmLocationInfo(LocationInfo locationInfo) {
        mLocationInfo = locationInfo;
    }
}
