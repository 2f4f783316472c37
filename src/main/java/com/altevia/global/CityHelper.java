/*
 * Reads res/raw/cities.json on the first call, parses it with JsonUtils into a list of
 * CityInfoBean, and keeps that list in the singleton. Later calls return the same list object, so
 * changes a caller makes to it are seen by all callers.
 */
package com.altevia.global;

import android.content.Context;

import com.altevia.cp.R;
import com.altevia.cp.entities.CityInfoBean;
import com.altevia.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The cities one can choose, from res/raw/cities.json.
 */
public class CityHelper {
    private static final CityHelper INSTANCE = new CityHelper();
    private List<CityInfoBean> cities;

    public static CityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so threads asking at the same time do not both read the file. A null parse
     * result is not kept, so the next call reads the file again.
     */
    public synchronized List<CityInfoBean> getCityList(Context context) {
        if (cities == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.cities)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the stream in 4 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; )
                    bytes.write(buffer, 0, n);
                cities = JsonUtils.fromJsonList(bytes.toString("UTF-8"), CityInfoBean.class);
            } catch (IOException e) {
                // A read failure becomes an unchecked exception, so callers get either the list or
                // a crash.
                throw new IllegalStateException(e);
            }
        }
        return cities;
    }
}
