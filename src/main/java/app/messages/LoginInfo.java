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

public final class LoginInfo extends GeneratedMessageLite
{
  /**
   * <code>string device_id = 1;</code>
   */
  public static final int DEVICE_ID_FIELD_NUMBER = 1;
  /**
   * <code>string username = 3;</code>
   */
  public static final int USERNAME_FIELD_NUMBER = 3;
  private static final LoginInfo DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private String deviceId_ = "";
  private String username_ = "";

  private LoginInfo()
  {
  }

  // Static entry points to the private setters, used by the builder.
  public static void assignDeviceId(LoginInfo message, String value)
  {
    message.setDeviceId(value);
  }

  public static void assignUsername(LoginInfo message, String value)
  {
    message.setUsername(value);
  }

  public static LoginInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static LoginInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LoginInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LoginInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LoginInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LoginInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LoginInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LoginInfo parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LoginInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LoginInfo defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static LoginInfo parseDelimitedFrom(
      InputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static LoginInfoBuilder newBuilder()
  {
    return (LoginInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LoginInfoBuilder newBuilder(
      LoginInfo prototype)
  {
    return (LoginInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LoginInfo parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static LoginInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LoginInfo parseDelimitedFrom(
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
              "username_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0208\u0003\u0208";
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
            synchronized (LoginInfo.class)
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
          return new LoginInfoBuilder();
        }
        case NEW_MUTABLE_INSTANCE:
        {
          return new LoginInfo();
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
   * <code>string username = 3;</code>
   * @return The username.
   */
  public String getUsername()
  {
    return username_;
  }

  /**
   * <code>string username = 3;</code>
   * @return The bytes for username.
   */
  public ByteString
      getUsernameBytes()
  {
    return ByteString.copyFromUtf8(username_);
  }

  /**
   * <code>string username = 3;</code>
   * @param value The username to set.
   */
  private void setUsername(
      String value)
  {
    value.getClass();

    username_ = value;
  }

  /**
   * <code>string username = 3;</code>
   */
  private void clearUsername()
  {

    username_ = getDefaultInstance().getUsername();
  }

  /**
   * <code>string username = 3;</code>
   * @param value The bytes for username to set.
   */
  private void setUsernameBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    username_ = value.toStringUtf8();
  }

  static
  {
    LoginInfo defaultInstance = new LoginInfo();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        LoginInfo.class,
        defaultInstance);
  }
}
