package app.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuthToken extends GeneratedMessageLite
{
  /**
   * <code>string device_id = 1;</code>
   */
  public static final int DEVICE_ID_FIELD_NUMBER = 1;
  /**
   * <code>string user_id = 2;</code>
   */
  public static final int USER_ID_FIELD_NUMBER = 2;
  /**
   * <code>string token = 3;</code>
   */
  public static final int TOKEN_FIELD_NUMBER = 3;
  private static final AuthToken DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private String deviceId_ = "";
  private String userId_ = "";
  private String token_ = "";

  private AuthToken()
  {
  }

  /**
   * <code>string user_id = 2;</code>
   * @return The userId.
   */
  public String getUserId()
  {
    return userId_;
  }

  /**
   * <code>string user_id = 2;</code>
   * @return The bytes for userId.
   */
  public ByteString
      getUserIdBytes()
  {
    return ByteString.copyFromUtf8(userId_);
  }

  /**
   * <code>string user_id = 2;</code>
   * @param value The userId to set.
   */
  private void setUserId(
      String value)
  {
    value.getClass();

    userId_ = value;
  }

  /**
   * <code>string user_id = 2;</code>
   */
  private void clearUserId()
  {

    userId_ = getDefaultInstance().getUserId();
  }

  /**
   * <code>string user_id = 2;</code>
   * @param value The bytes for userId to set.
   */
  private void setUserIdBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    userId_ = value.toStringUtf8();
  }

  // Static entry points to the private setters, used by the builder.
  public static void assignDeviceId(AuthToken message, String value)
  {
    message.setDeviceId(value);
  }

  public static void assignToken(AuthToken message, String value)
  {
    message.setToken(value);
  }

  public static void assignUserId(AuthToken message, String value)
  {
    message.setUserId(value);
  }

  public static AuthToken getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static AuthToken parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AuthToken parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AuthToken parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AuthToken parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AuthToken parseFrom(byte[] data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AuthToken parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AuthToken parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AuthToken parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AuthToken defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static AuthToken parseDelimitedFrom(
      InputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AuthTokenBuilder newBuilder()
  {
    return (AuthTokenBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static AuthTokenBuilder newBuilder(
      AuthToken prototype)
  {
    return (AuthTokenBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AuthToken parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static AuthToken parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AuthToken parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setDeviceId(
      String value)
  {
    value.getClass();

    deviceId_ = value;
  }

  private void setDeviceIdBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    deviceId_ = value.toStringUtf8();
  }

  private void clearDeviceId()
  {

    deviceId_ = getDefaultInstance().getDeviceId();
  }

  private void setToken(
      String value)
  {
    value.getClass();

    token_ = value;
  }

  private void setTokenBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
  }

  private void clearToken()
  {

    token_ = getDefaultInstance().getToken();
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0,
      Object arg1)
  {
    {
      switch (method)
      {
        case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
        case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[]{
              "deviceId_",
              "userId_",
              "token_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER:
        {
          Parser parser =
              PARSER;
          if (parser == null)
          {
            synchronized (AuthToken.class)
            {
              parser = PARSER;
              if (parser == null)
              {
                PARSER =
                    parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case NEW_BUILDER:
        {
          return new AuthTokenBuilder();
        }
        case NEW_MUTABLE_INSTANCE:
        {
          return new AuthToken();
        }
      }
      throw new UnsupportedOperationException();
    }
  }

  /**
   * <code>string device_id = 1;</code>
   * @return The deviceId.
   */
  public String getDeviceId()
  {
    return deviceId_;
  }

  /**
   * <code>string device_id = 1;</code>
   * @return The bytes for deviceId.
   */
  public ByteString
      getDeviceIdBytes()
  {
    return ByteString.copyFromUtf8(deviceId_);
  }

  /**
   * <code>string token = 3;</code>
   * @return The token.
   */
  public String getToken()
  {
    return token_;
  }

  /**
   * <code>string token = 3;</code>
   * @return The bytes for token.
   */
  public ByteString
      getTokenBytes()
  {
    return ByteString.copyFromUtf8(token_);
  }

  static
  {
    AuthToken defaultInstance = new AuthToken();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        AuthToken.class,
        defaultInstance);
  }
}
