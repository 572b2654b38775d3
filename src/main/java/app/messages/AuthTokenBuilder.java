package app.messages;

import com.google.protobuf.GeneratedMessageLite;

/**
 * AuthToken.newBuilder casts to this class, so NEW_BUILDER must return it.
 */
public final class AuthTokenBuilder extends GeneratedMessageLite.Builder
{
  // Construct using AuthToken.newBuilder()
  public AuthTokenBuilder()
  {
    super(AuthToken.defaultInstance());

  }

}
