/*
 * Builder for SessionInfo with no setters of its own, starting from SessionInfo's default
 * instance.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionInfoBuilder extends GeneratedMessageLite.Builder
{
  // Construct using SessionInfo.newBuilder()
  public SessionInfoBuilder()
  {
    super(SessionInfo.defaultInstance());

  }
}
