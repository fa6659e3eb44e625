/*
 * Sends encoded log payloads through a transport for the CCT destination, choosing the channel by
 * the configured event type. The constructor initializes the transport runtime for the context and
 * creates one factory, from which channels are built lazily. log picks a channel, derives the
 * priority from the payload, encodes the payload and sends it.
 */
package app.telemetry.schema;

import android.content.Context;
import common.TransportProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import delivery.DeliveryEvent;
import transport.Priority;
import delivery.EncodingKind;
import destination.CctDestination;
import payload.LogPayload;
import runtime.TransportChannel;
import runtime.TransportRuntimeHolder;
import app.core.TransportFactory;

public final class TransportLogger implements EventLogger {

    /**
     * Its firelogEventType is read on every log call and decides both the channel and the
     * encoding.
     */
    public final LoggingOptions config;
    public Lazy jsonTransport;
    public final Lazy defaultTransport;

    public TransportLogger(Context context, LoggingOptions config) {
        this.config = config;
        CctDestination cct = CctDestination.INSTANCE;
        TransportRuntimeHolder.initialize(context);
        TransportFactory factory = TransportRuntimeHolder.getInstance().newFactory(cct);
        boolean containsJson = CctDestination.SUPPORTED_ENCODINGS.contains(new EncodingKind("json"));
        // The JSON lazy is created only if the destination's supported encodings include json;
        // otherwise jsonTransport stays null.
        if (containsJson) {
            // Both lazies share one factory and defer building their channel until first use.
            this.jsonTransport = LazyKt.lazy(new TransportProvider(4, factory));
        }
        this.defaultTransport = LazyKt.lazy(new TransportProvider(5, factory));
    }

    @Override
    public final void log(LogPayload payload) {
        int eventType = config.firelogEventType;
        TransportChannel channel;

        // Event type 0 goes through the JSON transport, if that encoding is supported.
        if (eventType == 0) {
            Lazy json = jsonTransport;
            if (json == null) {
                // Without a JSON channel, payloads of event type 0 are dropped with no error.
                return;
            }
            channel = (TransportChannel) json.getValue();
        } else {
            channel = (TransportChannel) defaultTransport.getValue();
        }
        // Any nonzero priorityFlag maps to DEFAULT, and 0 maps to VERY_LOW.
        Priority priority = payload.priorityFlag != 0 ? Priority.DEFAULT : Priority.VERY_LOW;
        // The payload is serialized with the same event type that chose the channel.
        DeliveryEvent event = new DeliveryEvent(payload.toBytes(eventType), priority);
        channel.send(event);
    }
}
