// Stand-in for the mapping lambda; kind 3 maps a device key of "retratos" to its PortraitData (null when unreadable).
package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ValueMapper implements Function1<Object, Object> {
    public final Object source;

    /**
     * kind is ignored, so every instance does the kind 3 mapping.
     */
    public ValueMapper(int kind, Object source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object value) {
        String key = (String) value;
        return PortraitData.parse(key, ((JSONObject) source).optJSONObject(key));
    }
}
