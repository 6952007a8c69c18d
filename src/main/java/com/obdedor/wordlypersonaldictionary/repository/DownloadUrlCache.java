/*
 * Stores storage reference URLs as strings per key, so they can be kept and compared without the
 * references themselves. Strings are turned back into references only on read through a
 * FirebaseStorage instance. An absent or empty entry reads as null, which callers treat as a cache
 * miss.
 */
package com.obdedor.wordlypersonaldictionary.repository;

import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadUrlCache {
    private final Map<String, List<String>> urlsByKey = new HashMap<>();

    public void putUrls(String key, StorageReference... urls) {
        // A new key stores every given URL as is, duplicates included; an existing key appends
        // only URLs not yet in its list.
        if (!urlsByKey.containsKey(key)) {
            List<String> strings = new ArrayList<>(urls.length);
            for (StorageReference url : urls)
                strings.add(url.toString());
            urlsByKey.put(key, strings);
        } else {
            List<String> stringList = urlsByKey.get(key);
            if (stringList == null) {
                stringList = new ArrayList<>();
                urlsByKey.put(key, stringList);
            }
            for (StorageReference reference : urls) {
                String stringValue = reference.toString();
                if (!stringList.contains(stringValue)) {
                    stringList.add(stringValue);
                }
            }
        }
    }

    public void clear() {
        urlsByKey.clear();
    }

    public List<StorageReference> getUrls(String key) {
        return resolveUrls(key, FirebaseStorage.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())));
    }

    public List<StorageReference> resolveUrls(String key, FirebaseStorage storage) {
        List<String> keyUrls = urlsByKey.get(key);
        List<StorageReference> urls = null;
        // Returns null, not an empty list, when the key is absent or its list is empty.
        if (keyUrls != null && keyUrls.size() > 0) {
            urls = new ArrayList<>(keyUrls.size());
            for (String value: keyUrls)
                urls.add(storage.getReferenceFromUrl(value));
        }
        return urls;
    }

    /**
     * Returns how many given references were found and removed. Example: three references of which
     * two are cached gives 2, and the key keeps its remaining entries.
     */
    public int removeUrls(String key, StorageReference... deleteImages) {
        int compare = 0;
        List<String> keyUrlList = urlsByKey.get(key);
        if (keyUrlList != null && keyUrlList.size() > 0) {
            for (StorageReference url : deleteImages) {
                String stringUrl = url.toString();
                if (keyUrlList.contains(stringUrl)) {
                    ++compare;
                    keyUrlList.remove(stringUrl);
                }
            }
        }
        return compare;
    }
}
