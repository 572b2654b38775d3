/*
 * Sets ClientInfo fields one at a time on a message that starts as the default instance. Each
 * setter first calls copyOnWrite, so a message already returned by build() keeps its values and
 * only the builder's own copy changes. The ClientInfo assign helpers then write into that copy,
 * and returning this lets calls chain.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * ClientInfo.newBuilder casts to this class, so NEW_BUILDER must return it.
 */
public final class ClientInfoBuilder extends GeneratedMessageLite.Builder
{
  // Construct using ClientInfo.newBuilder()
  public ClientInfoBuilder()
  {
    super(ClientInfo.defaultInstance());

  }

  public ClientInfoBuilder setAppVersion(String value)
  {
    copyOnWrite();
    ClientInfo.assignAppVersion((ClientInfo) instance, value);
    return this;
  }

  public ClientInfoBuilder setDevice(String value)
  {
    copyOnWrite();
    ClientInfo.assignDevice((ClientInfo) instance, value);
    return this;
  }

  public ClientInfoBuilder setId(String value)
  {
    copyOnWrite();
    ClientInfo.assignId((ClientInfo) instance, value);
    return this;
  }

  public ClientInfoBuilder setPlatform(String value)
  {
    copyOnWrite();
    ClientInfo.assignPlatform((ClientInfo) instance, value);
    return this;
  }

  public ClientInfoBuilder setUserId(String value)
  {
    copyOnWrite();
    ClientInfo.assignUserId((ClientInfo) instance, value);
    return this;
  }

}
