/*
 * Maps entity objects to and from JSON objects, database rows and URL query strings by reflection.
 * fieldsOf picks the mapped fields of a class and caches them. toJson turns field values into
 * JSON-ready values through toValue, and toValues and toQueryString are built from its result.
 * fromJson and the Cursor fill read raw values and turn them into field types through set and
 * convert. Errors are caught per field, so a bad value leaves only that field unset or unchanged.
 */
package com.lanvelor.evdevan.chat.core.json;

import android.content.ContentValues;
import android.database.Cursor;

import com.lanvelor.evdevan.chat.sdk.FNEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps the public fields carrying JsonField/JsonAlias to and from JSON, query strings and table rows.
 * Enums travel as their int value, booleans as 0/1 in rows, nested entities and lists as JSON.
 */
public class EntityMapper {
    /**
     * Holds the field list of each class, filled on first use. initialize empties it so the lists
     * are rebuilt.
     */
    private static final Map<Class<?>, List<Field>> fields = new ConcurrentHashMap<Class<?>, List<Field>>();

    public static void initialize() {
        fields.clear();
    }

    private static List<Field> fieldsOf(Class<?> cls) {
        List<Field> list = fields.get(cls);
        if (list == null) {
            list = new ArrayList<Field>();
            // getFields yields public fields only, inherited ones included. A field is mapped only
            // if it has JsonField or JsonAlias and is not static, final or marked JsonExclude.
            for (Field f : cls.getFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.isAnnotationPresent(JsonExclude.class)
                        && (f.isAnnotationPresent(JsonField.class) || f.isAnnotationPresent(JsonAlias.class))) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            fields.put(cls, list);
        }
        return list;
    }

    private static String first(String... names) {
        for (String n : names) {
            // An empty string means unset, so the first non-empty name wins. The result is null
            // when all are empty.
            if (n.length() > 0) return n;
        }
        return null;
    }

    /** The key a field is written under: its JsonField name, else its alias. */
    private static String keyOf(Field f) {
        JsonField a = f.getAnnotation(JsonField.class);
        // The order is name, then value, then key, so a field with name "a" and value "b" uses
        // "a". A JsonField with all three empty yields null, not the alias.
        return a != null ? first(a.name(), a.value(), a.key()) : aliasOf(f);
    }

    private static String aliasOf(Field f) {
        JsonAlias a = f.getAnnotation(JsonAlias.class);
        return a == null ? null : first(a.name(), a.value(), a.key());
    }

    public static void fill(Object entity, JSONObject json) {
        fromJson(entity, json);
    }

    public static void fromJson(Object entity, JSONObject json) {
        if (entity == null || json == null) return;
        for (Field f : fieldsOf(entity.getClass())) {
            String key = keyOf(f), alias = aliasOf(f);
            // The main key is tried first, and the alias is read only when the main key is absent.
            // A field whose keys are both missing from json keeps its value.
            if (key != null && json.has(key)) {
                set(entity, f, json.opt(key));
            } else if (alias != null && json.has(alias)) {
                set(entity, f, json.opt(alias));
            }
        }
    }

    public static void fill(Object entity, Cursor cursor) {
        for (Field f : fieldsOf(entity.getClass())) {
            // Columns are found by the main key. Missing columns (index -1) and NULL columns are
            // skipped. Values are read as text and parsed by convert, so "1" in a boolean field
            // becomes true.
            int index = cursor.getColumnIndex(keyOf(f));
            if (index >= 0 && !cursor.isNull(index)) {
                set(entity, f, cursor.getString(index));
            }
        }
    }

    public static JSONObject toJson(Object entity) {
        JSONObject json = new JSONObject();
        for (Field f : fieldsOf(entity.getClass())) {
            try {
                Object value = toValue(f.get(entity));
                // Null values are left out rather than written as JSON null.
                if (value != null) json.put(keyOf(f), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static ContentValues toValues(Object entity) {
        ContentValues values = new ContentValues();
        JSONObject json = toJson(entity);
        for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object v = json.opt(key);
            // true becomes 1, 2.5 stays 2.5 and an int 7 becomes 7L. A nested entity or a list is
            // stored as its JSON text, which convert can parse back.
            if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
            else if (v instanceof Double || v instanceof Float) values.put(key, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(key, ((Number) v).longValue());
            else values.put(key, v.toString());
        }
        return values;
    }

    public static String toQueryString(Object entity) {
        StringBuilder query = new StringBuilder();
        JSONObject json = toJson(entity);
        try {
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                if (query.length() > 0) query.append('&');
                // Keys and values are URL-encoded as UTF-8 and joined with '&', so a value "a b"
                // is written as a+b. An exception ends the loop, and the part built so far is
                // returned.
                query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(json.get(key).toString(), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return query.toString();
    }

    private static Object toValue(Object v) throws Exception {
        // An enum must have a public getValue method, and its result is written. Nested entities
        // use their own toJson, and lists are converted item by item.
        if (v instanceof Enum) return v.getClass().getMethod("getValue").invoke(v);
        if (v instanceof FNEntity) return ((FNEntity) v).toJson();
        if (v instanceof List) {
            JSONArray array = new JSONArray();
            for (Object o : (List<?>) v) array.put(toValue(o));
            return array;
        }
        return v;
    }

    private static void set(Object entity, Field f, Object raw) {
        try {
            Object value = convert(f.getType(), f.getGenericType(), raw);
            // A null result, from a JSON null or a value of no matching type, keeps the field's
            // current value.
            if (value != null) f.set(entity, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Object convert(Class<?> type, Type generic, Object v) throws Exception {
        if (v == null || v == JSONObject.NULL) return null;
        if (type == String.class) return v.toString();
        if (type == boolean.class || type == Boolean.class) {
            if (v instanceof Boolean) return v;
            String s = v.toString().trim();
            // "TRUE" gives true, "false" gives false, "2" gives true and "0" gives false. Any
            // other text makes BigDecimal throw, which set catches.
            return "true".equalsIgnoreCase(s) || (!"false".equalsIgnoreCase(s) && new BigDecimal(s).signum() != 0);
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type.isEnum()) {
            // Numbers go through BigDecimal, so "3.9" read into an int gives 3 because the
            // fraction is dropped. A Boolean counts as 1 or 0.
            BigDecimal n = v instanceof Boolean ? BigDecimal.valueOf((Boolean) v ? 1 : 0) : new BigDecimal(v.toString().trim());
            // The enum type needs a static valueOf(int) method.
            if (type.isEnum()) return type.getMethod("valueOf", int.class).invoke(null, n.intValue());
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            // Any other primitive or Number type receives a short.
            return n.shortValue();
        }
        if (FNEntity.class.isAssignableFrom(type)) {
            // Needs a no-argument constructor. JSON text is accepted as well as a JSONObject, and
            // the value stored is whatever the entity's fromJson returns.
            FNEntity entity = (FNEntity) type.getDeclaredConstructor().newInstance();
            return entity.fromJson(v instanceof JSONObject ? (JSONObject) v : new JSONObject(v.toString()));
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = v instanceof JSONArray ? (JSONArray) v : new JSONArray(v.toString());
            // The item type comes from the field's generic parameter, such as Integer in
            // List<Integer>. Each item is then converted by the rules above.
            Type item = ((ParameterizedType) generic).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert((Class<?>) item, null, array.get(i)));
            }
            return list;
        }
        // Any other value is kept only if it already has the field's type.
        return type.isInstance(v) ? v : null;
    }
}
