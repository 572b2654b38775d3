package image.load;

import androidx.annotation.NonNull;

import engine.Resource;

import java.io.IOException;

/**
 * 一个用于解码数据类型或解码失败的接口。
 * @param <T> 数据来源的类型
 */
public interface ResourceDecoder<T> {
    /**
     * 如果可以使用给定的数据解码资源（例如标头允许），则返回{@code true}。
     * @param source 数据
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Decodes and returns a {@link Resource} for the given source.
     *
     * @param source The source of the data
     * @param targetWidth   The target width in pixels.
     * @param targetHeight  The target height in pixels.
     */
    Resource decode(
            @NonNull T source, int targetWidth, int targetHeight, @NonNull Options options)
            throws IOException;
}
