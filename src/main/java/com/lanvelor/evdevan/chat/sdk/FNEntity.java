/*
 * Base entity that gives reflection-driven equality, a readable field dump and JSON conversion.
 * equals and toString walk the public fields from getClass().getFields() and skip static, final
 * and private ones. JSON parsing and output are delegated to EntityMapper. The field array is
 * built on first use and cached for the instance.
 */
package com.lanvelor.evdevan.chat.sdk;

import com.lanvelor.evdevan.chat.core.json.EntityMapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class FNEntity {

    /**
     * Public fields of the runtime class, filled by checkFields when equals or toString first
     * runs.
     */
    private Field[] fields = null;

    private void checkFields() {
        if (fields == null) {
            fields = getClass().getFields();
            if (fields == null) {
                fields = new Field[0];
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Starts true for the same reference or an object of exactly this class; otherwise it
        // starts false and the field loop cannot make it true.
        boolean isEqual = super.equals(o) || (o != null && o.getClass() == getClass());
        checkFields();
        for (Field field : fields) {
            int modifier = field.getModifiers();
            if( Modifier.isStatic(modifier) || Modifier.isFinal(modifier) || Modifier.isPrivate(modifier) ){
                continue;
            }
            Class<?> fieldType = field.getType();
            boolean fieldEqual = true;
            try {
                Object value = field.get(this);
                // If reading fails, for example when o is null or of another class, the exception
                // is printed and fieldEqual stays true for this field.
                Object otherValue = field.get(o);
                fieldEqual = Objects.equals(value, otherValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only int, boolean, float, double, long, FNEntity subtypes, CharSequence and enums
            // count, so two ChannelInfo objects that differ only in memberList compare equal.
            if( fieldType==int.class || fieldType==boolean.class || fieldType==float.class ||
                    fieldType==double.class || fieldType==long.class ||
                    FNEntity.class.isAssignableFrom(fieldType) ||
                    CharSequence.class.isAssignableFrom(fieldType) ||
                    Enum.class.isAssignableFrom(fieldType) ) {
                isEqual = isEqual && fieldEqual;
                continue;
            }
            // Fields of other types, such as lists, take no part.
        }
        return isEqual;
    }

    /**
     * Null or blank input leaves the object as it is; if parsing throws, the stack trace is
     * printed and this is returned unchanged.
     */
    public FNEntity fromJson(String json){
        if( json!=null && json.trim().length()!=0 ){
            try {
                JSONObject jobj = new JSONObject(json);
                fromJson(jobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }
    /**
     * EntityMapper fills this object's fields from jobj, and this is returned for chaining.
     */
    public FNEntity fromJson(JSONObject jobj) {
        EntityMapper.fromJson(this, jobj);
        return this;
    }
    public JSONObject toJson(){
        return EntityMapper.toJson(this);
    }

    @Override
    public String toString() {
        checkFields();
        StringBuilder output = new StringBuilder(1024);
        output.append("\n");
        output.append("-- ").append(getClass().getSimpleName()).append(" --\n");
        for (Field field : fields) {
            int modifier = field.getModifiers();
            if( Modifier.isStatic(modifier) || Modifier.isFinal(modifier) || Modifier.isPrivate(modifier) ){
                continue;
            }
            output.append("  ").append(field.getName());
            try {
                Object obj = field.get(this);
                // Lists also show their size before the value, for example "  memberList(3) =
                // [...]".
                if( List.class.isAssignableFrom(field.getType()) && obj!=null ){
                    output.append("(").append(((List<?>)obj).size()).append(")");
                }
                output.append(" = ").append(obj == null ? "null" : obj.toString());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            output.append("\n");
        }
        return output.toString();
    }

}
