// Stand-in for the uni-app x runtime: untyped maps whose platform types let each page declare its own.
package io.dcloud.uniapp.vue;

import io.dcloud.uts.Map;

public final class DataFactory {
    private DataFactory() {
    }

    public static Map<String, Object> empty() {
        return new Map<>();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, Map<String, Map<String, Object>>> styles(java.util.List<?> styles) {
        Map out = new Map<>();
        for (Object s : styles) {
            out.putAll((java.util.Map) s);
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, Map<String, Object>> style(Map<String, ?> style) {
        Map out = new Map<>();
        out.put("", style);
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map<String, Map<String, Object>> props(Map<String, ?> props) {
        Map out = new Map<>();
        out.putAll(props);
        return out;
    }
}
