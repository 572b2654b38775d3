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

public final class ClientInfo extends GeneratedMessageLite {
  /**
   * <code>string id = 1;</code>
   */
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * <code>string user_id = 2;</code>
   */
  public static final int USER_ID_FIELD_NUMBER = 2;
  /**
   * <code>string platform = 3;</code>
   */
  public static final int PLATFORM_FIELD_NUMBER = 3;
  /**
   * <code>string device = 4;</code>
   */
  public static final int DEVICE_FIELD_NUMBER = 4;
  /**
   * <code>string app_version = 5;</code>
   */
  public static final int APP_VERSION_FIELD_NUMBER = 5;
  private static final ClientInfo DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private String id_ = "";
  private String userId_ = "";
  private String platform_ = "";
  private String device_ = "";
  private String appVersion_ = "";

  private ClientInfo()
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

  /**
   * <code>string platform = 3;</code>
   * @return The platform.
   */
  public String getPlatform()
  {
    return platform_;
  }

  /**
   * <code>string platform = 3;</code>
   * @return The bytes for platform.
   */
  public ByteString
      getPlatformBytes()
  {
    return ByteString.copyFromUtf8(platform_);
  }

  /**
   * <code>string platform = 3;</code>
   * @param value The platform to set.
   */
  private void setPlatform(
      String value)
  {
    value.getClass();

    platform_ = value;
  }

  /**
   * <code>string platform = 3;</code>
   */
  private void clearPlatform()
  {

    platform_ = getDefaultInstance().getPlatform();
  }

  /**
   * <code>string platform = 3;</code>
   * @param value The bytes for platform to set.
   */
  private void setPlatformBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    platform_ = value.toStringUtf8();
  }

  /**
   * <code>string device = 4;</code>
   * @return The device.
   */
  public String getDevice()
  {
    return device_;
  }

  /**
   * <code>string device = 4;</code>
   * @return The bytes for device.
   */
  public ByteString
      getDeviceBytes()
  {
    return ByteString.copyFromUtf8(device_);
  }

  /**
   * <code>string device = 4;</code>
   * @param value The device to set.
   */
  private void setDevice(
      String value)
  {
    value.getClass();

    device_ = value;
  }

  /**
   * <code>string device = 4;</code>
   */
  private void clearDevice()
  {

    device_ = getDefaultInstance().getDevice();
  }

  /**
   * <code>string device = 4;</code>
   * @param value The bytes for device to set.
   */
  private void setDeviceBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    device_ = value.toStringUtf8();
  }

  // Static entry points to the private setters, used by the builder.
  public static void assignAppVersion(ClientInfo message, String value)
  {
    message.setAppVersion(value);
  }

  public static void assignDevice(ClientInfo message, String value)
  {
    message.setDevice(value);
  }

  public static void assignId(ClientInfo message, String value)
  {
    message.setId(value);
  }

  public static void assignPlatform(ClientInfo message, String value)
  {
    message.setPlatform(value);
  }

  public static void assignUserId(ClientInfo message, String value)
  {
    message.setUserId(value);
  }

  public static ClientInfo getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static ClientInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ClientInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ClientInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ClientInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ClientInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ClientInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ClientInfo parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ClientInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ClientInfo defaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static ClientInfo parseDelimitedFrom(
      InputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ClientInfoBuilder newBuilder()
  {
    return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ClientInfoBuilder newBuilder(
      ClientInfo prototype)
  {
    return (ClientInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ClientInfo parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ClientInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ClientInfo parseDelimitedFrom(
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

  private void setId(
      String value)
  {
    value.getClass();

    id_ = value;
  }

  private void setIdBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  private void clearId()
  {

    id_ = getDefaultInstance().getId();
  }

  private void setAppVersion(
      String value)
  {
    value.getClass();

    appVersion_ = value;
  }

  private void setAppVersionBytes(
      ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    appVersion_ = value.toStringUtf8();
  }

  private void clearAppVersion()
  {

    appVersion_ = getDefaultInstance().getAppVersion();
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
              "id_",
              "userId_",
              "platform_",
              "device_",
              "appVersion_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
              "\u0003\u0208\u0004\u0208\u0005\u0208";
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
            synchronized (ClientInfo.class)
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
          return new ClientInfoBuilder();
        }
        case NEW_MUTABLE_INSTANCE:
        {
          return new ClientInfo();
        }
      }
      throw new UnsupportedOperationException();
    }
  }

  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  public String getId()
  {
    return id_;
  }

  /**
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  public ByteString
      getIdBytes()
  {
    return ByteString.copyFromUtf8(id_);
  }

  /**
   * <code>string app_version = 5;</code>
   * @return The appVersion.
   */
  public String getAppVersion()
  {
    return appVersion_;
  }

  /**
   * <code>string app_version = 5;</code>
   * @return The bytes for appVersion.
   */
  public ByteString
      getAppVersionBytes()
  {
    return ByteString.copyFromUtf8(appVersion_);
  }

  static
  {
    ClientInfo defaultInstance = new ClientInfo();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        ClientInfo.class,
        defaultInstance);
  }
}
