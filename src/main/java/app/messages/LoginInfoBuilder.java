/*
 * Builds LoginInfo messages the same way: each setter calls copyOnWrite before its write, so the
 * shared default instance stays unchanged.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class LoginInfoBuilder extends GeneratedMessageLite.Builder
{
  // Construct using LoginInfo.newBuilder()
  public LoginInfoBuilder()
  {
    super(LoginInfo.defaultInstance());

  }

  public LoginInfoBuilder setDeviceId(String value)
  {
    copyOnWrite();
    LoginInfo.assignDeviceId((LoginInfo) instance, value);
    return this;
  }

  public LoginInfoBuilder setUsername(String value)
  {
    copyOnWrite();
    // A null value throws NullPointerException.
    LoginInfo.assignUsername((LoginInfo) instance, value);
    return this;
  }

}
