/*
 * Runs one unary request against the app config service each time it is invoked: kind 0 asks for
 * the configs of appName and any other kind asks for its version number. Both paths build a
 * request carrying appName, take the service stub from holder's lazily supplied value with a
 * timeout applied, and reuse a method descriptor kept in a static field of
 * AppConfigServiceMethods. Each descriptor is created once under a lock on that class, so every
 * fetcher in the process shares it.
 */
package app.config;

import androidx.annotation.NonNull;

import calls.ClientCalls;

import com.google.protobuf.d0_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.x_2;

import configproto.AppConfigServiceMethods;
import configproto.AppConfigServiceStub;
import configproto.ConfigsRequest;
import configproto.ConfigsRequestBuilder;
import configproto.ConfigsResponse;
import configproto.VersionRequest;
import configproto.VersionRequestBuilder;
import configproto.VersionResponse;

import core.CallOptions;
import core.Channel;
import core.Intrinsics;
import core.MethodDescriptor;
import core.MethodDescriptorBuilder;
import core.MethodType;

import functions.Function0;

import java.util.concurrent.TimeUnit;

import marshalling.ProtoMarshaller;
import marshalling.ProtoMarshallers;

import stubs.AbstractStub;

/**
 * Fetches the app configs ({@code kind == 0}) or the config version (any other kind).
 */
public final class AppConfigFetcher implements Function0 {
    /**
     * Selects the request in invoke: 0 fetches configs, and every other value, such as 1 or -1,
     * fetches the version.
     */
    public final int kind;
    public final String appName;
    /**
     * Source of the service stub; its keyEventDispatcher value is cast to AppConfigServiceStub on
     * every fetch.
     */
    public final KeyEventHost holder;

    public AppConfigFetcher(@NonNull String appName, @NonNull KeyEventHost holder, int kind) {
        this.kind = kind;
        this.appName = appName;
        this.holder = holder;
    }

    /**
     * Returns the version from a getVersion response, narrowed to int and boxed, for every
     * non-zero kind.
     */
    private Integer fetchVersion() {
        String appName = this.appName;
        KeyEventHost holder = this.holder;
        i0_2 descriptor = VersionRequest.DEFAULT_INSTANCE;
        d0_2 builder = (VersionRequestBuilder) descriptor.createBuilder();
        builder.d();
        VersionRequest.setAppName((VersionRequest) builder.v, appName);
        VersionRequest request = (VersionRequest) builder.b();
        // The stub is taken from the holder on each call rather than stored here, and requireValue
        // fails if that value is null.
        Object value = holder.keyEventDispatcher.getValue();
        Intrinsics.requireValue("getValue(...)", value);
        AbstractStub channel = (AppConfigServiceStub) ((AppConfigServiceStub) value).withTimeout(TimeUnit.SECONDS);
        // Channel and callOptions are both read from the stub returned by withTimeout, so the call
        // below carries its options.
        Channel channelRef = (Channel) channel.channel;
        MethodDescriptor method = AppConfigServiceMethods.getVersionMethod;
        // Double-checked creation: the unlocked read skips locking once the descriptor exists, and
        // the second read inside the lock stops two threads from each building one.
        if (method == null) {
            synchronized (AppConfigServiceMethods.class) {
                method = AppConfigServiceMethods.getVersionMethod;
                if (method == null) {
                    MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                    methodBuilder.type = MethodType.UNARY;
                    methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("com.app.appConfig.AppConfigService", "getVersion");
                    methodBuilder.sampled = true;
                    x_2 registry = ProtoMarshallers.extensionRegistry;
                    // The request marshaller is built from VersionRequest's default instance and
                    // the response marshaller from VersionResponse's, so each side handles
                    // messages of its own type.
                    methodBuilder.requestMarshaller = new ProtoMarshaller(descriptor);
                    VersionResponse responseDefault = VersionResponse.DEFAULT_INSTANCE;
                    methodBuilder.responseMarshaller = new ProtoMarshaller(responseDefault);
                    method = AppConfigServiceMethods.getVersionMethod = methodBuilder.build();
                }
            }
        }
        return (int) ((VersionResponse) ClientCalls.blockingUnaryCall(channelRef, method, (CallOptions) channel.callOptions, request)).getVersion();
    }

    @NonNull
    @Override
    public Object invoke() {
        // The config branch repeats the version path with ConfigsRequest, ConfigsResponse and the
        // getConfigs descriptor.
        switch (this.kind) {
            case 0: {
                String appName = this.appName;
                KeyEventHost holder = this.holder;
                i0_2 descriptor = ConfigsRequest.DEFAULT_INSTANCE;
                d0_2 builder = (ConfigsRequestBuilder) descriptor.createBuilder();
                builder.d();
                ConfigsRequest.setAppName((ConfigsRequest) builder.v, appName);
                ConfigsRequest request = (ConfigsRequest) builder.b();
                Object value = holder.keyEventDispatcher.getValue();
                Intrinsics.requireValue("getValue(...)", value);
                AbstractStub channel = (AppConfigServiceStub) ((AppConfigServiceStub) value).withTimeout(TimeUnit.SECONDS);
                Channel channelRef = (Channel) channel.channel;
                MethodDescriptor method = AppConfigServiceMethods.getConfigsMethod;
                // Same double-checked creation as in fetchVersion; both descriptors lock on
                // AppConfigServiceMethods.class.
                if (method == null) {
                    synchronized (AppConfigServiceMethods.class) {
                        method = AppConfigServiceMethods.getConfigsMethod;
                        if (method == null) {
                            MethodDescriptorBuilder methodBuilder = MethodDescriptor.newBuilder();
                            methodBuilder.type = MethodType.UNARY;
                            methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("com.app.appConfig.AppConfigService", "getConfigs");
                            methodBuilder.sampled = true;
                            x_2 registry = ProtoMarshallers.extensionRegistry;
                            methodBuilder.requestMarshaller = new ProtoMarshaller(descriptor);
                            ConfigsResponse responseDefault = ConfigsResponse.DEFAULT_INSTANCE;
                            methodBuilder.responseMarshaller = new ProtoMarshaller(responseDefault);
                            method = AppConfigServiceMethods.getConfigsMethod = methodBuilder.build();
                        }
                    }
                }
                // The configs field of the response becomes the result of invoke.
                return ((ConfigsResponse) ClientCalls.blockingUnaryCall(channelRef, method, (CallOptions) channel.callOptions, request)).getConfigs();
            }
            default:
                return fetchVersion();
        }
    }
}
