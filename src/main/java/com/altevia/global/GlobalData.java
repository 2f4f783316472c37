/*
 * A singleton for data read once from a raw resource. On its first call, getDictionary loads
 * dictionary.json, parses it with JsonUtils into a Dictionary and keeps it, then returns that same
 * object from then on. The context is used only on that first call.
 */
package com.altevia.global;

import android.content.Context;

import com.altevia.cp.R;
import com.altevia.cp.entities.KeyValueEntity;
import com.altevia.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Data the whole app shares, such as the dictionaries read from res/raw/dictionary.json.
 */
public class GlobalData {
    private static final GlobalData INSTANCE = new GlobalData();
    private Dictionary dictionary;

    public static GlobalData getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so the file is loaded only under the lock. A null parse result is not kept, so
     * the next call reads the file again.
     */
    public synchronized Dictionary getDictionary(Context context) {
        if (dictionary == null) {
            try (InputStream in = context.getResources().openRawResource(R.raw.dictionary)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the stream in 4 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; )
                    bytes.write(buffer, 0, n);
                dictionary = JsonUtils.fromJson(bytes.toString("UTF-8"), Dictionary.class);
            } catch (IOException e) {
                // A read failure is rethrown unchecked, so getDictionary declares no exception.
                throw new IllegalStateException(e);
            }
        }
        return dictionary;
    }

    /**
     * The parse target for the JSON. It has no setters, so its fields come only from parsing.
     */
    public static class Dictionary {
        /**
         * Set only by the JSON parse. Callers get this list itself, not a copy.
         */
        private List<KeyValueEntity> eRelation;

        /** The relations a contact can have to the user. */
        public List<KeyValueEntity> getERelation() {
            return eRelation;
        }
    }
}
