/*
 * Checks the library's request signing and its bean-to-map helpers. The expected sign is rebuilt
 * here: keys sorted, each written as key:value and joined with commas, the token appended, and the
 * whole text hashed with MD5.
 */
package qi.android.library.app.sign;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SignTest {

    static class Bean {
        int count = 5;
        String name = "手机";
        String note = null;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, digest) reads the digest as a positive number, and %032x pads it with
        // leading zeros to 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void signCoversSortedParamsTimestampAndToken() throws Exception {
        // Keys put out of order, so an unsorted walk signs a different string
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", 7);
        params.put("goodsId", "12");
        SignUtils.signParams(params, "tok");

        Object timestamp = params.get("timestamp");
        assertTrue(timestamp instanceof Long);
        // With userId 7, goodsId 12 and token tok, the signed text is
        // goodsId:12,timestamp:T,userId:7,tok, where T is the Long that signParams added.
        assertEquals(md5("goodsId:12,timestamp:" + timestamp + ",userId:7,tok"), params.get("sign"));
    }

    @Test
    public void beanMaps() {
        Map<String, Object> json = ParamsUtils.toJsonMap(new Bean());
        assertEquals(Integer.valueOf(5), json.get("count"));
        assertEquals("手机", json.get("name"));
        // A null field is left out of the map, not stored as a null value.
        assertFalse(json.containsKey("note"));
        // The returned JSON map must accept new entries.
        json.put("timestamp", 1L);

        Map<String, String> query = ParamsUtils.toQueryMap(new Bean());
        assertEquals("5", query.get("count"));
        assertEquals("手机", query.get("name"));
        assertFalse(query.containsKey("note"));

        // A null bean gives an empty map rather than an error.
        assertTrue(ParamsUtils.toJsonMap(null).isEmpty());
        assertTrue(ParamsUtils.toQueryMap(null).isEmpty());
    }
}
