/*
 * Signs a parameter map in place. It adds the current time in milliseconds, joins every entry
 * sorted by key as key:value followed by a comma, appends the token, and stores the Encryptor
 * result under "sign".
 */
package qi.android.library.app.sign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SignUtils {

    public static void signParams(Map<String, Object> params, String token) {
        params.put("timestamp", System.currentTimeMillis());

        // The timestamp is added before sorting so it becomes part of the signed text; for {b=2,
        // a=1} and token T the input is a:1,b:2,timestamp:<ms>,T.
        List<Map.Entry<String, Object>> entries = new ArrayList<>(params.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        StringBuilder sBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : entries) {
            sBuilder.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
        }

        params.put("sign", Encryptor.encrypt(sBuilder.append(token).toString(), "UTF-8"));
    }

}
