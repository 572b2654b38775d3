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

}
