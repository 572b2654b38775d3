/*
 * Produces the app's AppConfigs, preferring an encrypted copy held in the MMKV store and falling
 * back to the bundled app_config.json asset. The stored string is Base64 text whose decoded bytes
 * carry their own salt, password and IV ahead of the AES/CBC cipher text. The decrypted JSON array
 * is mapped element by element through parseAppConfigJson and then createFromJsonArray. An empty
 * result, including the case where nothing is stored, triggers the asset path.
 */
package app.config;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import assets.AssetFiles;

import collections.ArrayUtils;
import collections.EmptyList;
import collections.IterableUtils;

import com.tencent.mmkv.MMKV;

import configmodel.AppConfig;
import configmodel.AppConfigs;

import core.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import json.JsonArray;
import json.JsonElement;
import json.JsonMapper;

public final class AppConfigLoader {
    public final Context context;

    public final MMKV dataSource;

    public AppConfigLoader(@NonNull Context context, @NonNull MMKV dataSource) {
        Intrinsics.requireParameter("context", context);
        Intrinsics.requireParameter("dataSource", dataSource);
        this.context = context;
        this.dataSource = dataSource;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AppConfigs loadConfig() {
        try {
            AppConfigs cachedConfigs;
            // A null string means nothing is stored and yields an empty list, which the asset
            // fallback below then replaces.
            String cs = dataSource.a("app_config");
            if (cs == null) {
                cachedConfigs = new AppConfigs(EmptyList.INSTANCE);
            } else {
                Charset charset = Charset.forName("utf-8");
                Intrinsics.requireValue("forName(...)", charset);
                byte[] bytes = cs.getBytes(charset);
                Intrinsics.requireValue("getBytes(...)", bytes);
                byte[] cipherTextIvMacSalt = Base64.decode(bytes, 0);
                Intrinsics.requireNotNull(cipherTextIvMacSalt);
                // Layout: [salt length][salt][password length][password][16-byte IV][cipher text]
                int startPos = 0;
                // Each length prefix is four bytes read as a big-endian int, ByteBuffer's default
                // order. For example, with a 24-byte salt segment and a 12-byte password segment,
                // the password length sits at 28..32, the password at 32..44, the IV at 44..60 and
                // the cipher text from 60 to the end.
                int theirMacLength = java.nio.ByteBuffer.wrap(ArrayUtils.copyOfRange(cipherTextIvMacSalt, startPos, startPos + 4)).getInt();
                startPos += 4;
                // theirMacLength holds the byte length of the Base64 salt segment, which is
                // decoded a second time to get the raw salt.
                byte[] salt = Base64.decode(ArrayUtils.copyOfRange(cipherTextIvMacSalt, startPos, theirMacLength + startPos), 0);
                startPos += theirMacLength;
                int ourMacLength = java.nio.ByteBuffer.wrap(ArrayUtils.copyOfRange(cipherTextIvMacSalt, startPos, startPos + 4)).getInt();
                startPos += 4;
                // ourMacLength holds the byte length of the Base64 password segment; the decoded
                // bytes are read as UTF-8 text and used as the PBKDF2 password.
                byte[] decoded = Base64.decode(ArrayUtils.copyOfRange(cipherTextIvMacSalt, startPos, ourMacLength + startPos), 0);
                startPos += ourMacLength;
                Intrinsics.requireValue("decode(...)", decoded);
                Charset charset1 = Charset.forName("utf-8");
                Intrinsics.requireValue("forName(...)", charset1);
                String aesKeyBuffer = new String(decoded, charset1);
                char[] charArray = aesKeyBuffer.toCharArray();
                Intrinsics.requireValue("toCharArray(...)", charArray);
                // The key is derived with PBKDF2-HMAC-SHA1 over 64 iterations into 256 bits, so
                // decryption uses AES-256 with the embedded salt.
                PBEKeySpec pBEKeySpec = new PBEKeySpec(charArray, salt, 64, 256);
                SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
                byte[] rawKey = skf.generateSecret(pBEKeySpec).getEncoded();
                byte[] localIv = ArrayUtils.copyOfRange(cipherTextIvMacSalt, startPos, startPos + 16);
                startPos += 16;
                byte[] cipherText = ArrayUtils.copyOfRange(cipherTextIvMacSalt, startPos, cipherTextIvMacSalt.length);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                IvParameterSpec ivSpec = new IvParameterSpec(localIv);
                SecretKeySpec keySpec = new SecretKeySpec(rawKey, "AES");
                // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or damaged bytes make doFinal throw,
                // and that exception leaves loadConfig through rethrow rather than reaching the
                // asset fallback.
                cipher.init(2, keySpec, ivSpec);
                byte[] plainText = cipher.doFinal(cipherText);
                Intrinsics.requireNotNull(plainText);
                Charset charset2 = Charset.forName("utf-8");
                Intrinsics.requireValue("forName(...)", charset2);
                String jsonBuffer = new String(plainText, charset2);
                JsonArray jsonArray = com.bumptech.glide.d_2.t(jsonBuffer).getAsJsonArray();
                AppConfigs.Companion companion = AppConfigs.Companion;
                // The list is presized from the array's size before each element is converted as a
                // JSON object.
                int capacity = IterableUtils.sizeOrDefault(jsonArray);
                ArrayList<AppConfig> arrayList = new ArrayList<>(capacity);
                Iterator<JsonElement> iterator = ((Iterable<JsonElement>) jsonArray).iterator();
                while (iterator.hasNext()) {
                    JsonElement item = iterator.next();
                    arrayList.add(AppConfigs.Companion.parseAppConfigJson(item.getAsJsonObject()));
                }
                cachedConfigs = companion.createFromJsonArray(arrayList);
            }
            // Reached with either the decrypted list or the empty one, and only an empty list
            // loads the asset.
            if (cachedConfigs.getConfigList().isEmpty()) {
                try {
                    String jsonBuffer = AssetFiles.readText(context, "app_config.json");
                    JsonArray jsonArray = (JsonArray) new JsonMapper().fromJson(JsonArray.class, jsonBuffer);
                    AppConfigs.Companion companion = AppConfigs.Companion;
                    Intrinsics.requireNotNull(jsonArray);
                    int capacity = IterableUtils.sizeOrDefault(jsonArray);
                    ArrayList<AppConfig> arrayList = new ArrayList<>(capacity);
                    Iterator<JsonElement> iterator = ((Iterable<JsonElement>) jsonArray).iterator();
                    while (iterator.hasNext()) {
                        JsonElement item = iterator.next();
                        arrayList.add(AppConfigs.Companion.parseAppConfigJson(item.getAsJsonObject()));
                    }
                    cachedConfigs = companion.createFromJsonArray(arrayList);
                } catch (Exception e) {
                    // Any failure reading or mapping the asset, such as a missing file or a JSON
                    // root that is not an array, surfaces as this single RuntimeException.
                    throw new RuntimeException("app_config.json is not valid");
                }
            }

            return cachedConfigs;
        } catch (Throwable undeclared) {
            // Checked exceptions from decoding, the key factory and the cipher pass through
            // unchanged, even though loadConfig declares none.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
