package stub.server;

import com.google.cloud.speech.v1.SpeechGrpc;
import com.google.cloud.speech.v1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1.StreamingRecognitionResult;
import com.google.cloud.speech.v1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1.StreamingRecognizeResponse;

import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.Status;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Stand-in for Cloud Speech's streaming recognizer (speech.googleapis.com), on loopback in plain
 * text. It recognizes nothing: each streaming recognition that brought audio is answered, when the
 * client ends its utterance, with the next transcript the run or test gave it through say() (the
 * words the child "said") as a final result; with none given, with no result. Calls must carry an
 * access token that StandInServer's token endpoint issued.
 *
 * start() points the app at it through the setting ideerkids.speech.port (with ideerkids.server set,
 * the app's speech channel goes to that host at this port).
 */
public final class SpeechStandIn {

    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    private static Server server;
    private static final Deque<String> transcripts = new ArrayDeque<>();

    private SpeechStandIn() {
    }

    /** Starts the server once per JVM on a free loopback port and sets ideerkids.speech.port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = OkHttpServerBuilder
                    .forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                    .addService(ServerInterceptors.intercept(new Recognizer(), new TokenCheck()))
                    .build()
                    .start();
        }
        System.setProperty("ideerkids.speech.port", String.valueOf(server.getPort()));
        return server.getPort();
    }

    /** The transcripts of the next utterances, in order. */
    public static synchronized void say(String... words) {
        transcripts.addAll(Arrays.asList(words));
    }

    private static synchronized String next() {
        return transcripts.poll();
    }

    /** Refuses calls without a token the token endpoint issued. */
    private static final class TokenCheck implements ServerInterceptor {
        @Override
        public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                     ServerCallHandler<ReqT, RespT> next) {
            String authorization = headers.get(AUTHORIZATION);
            if (authorization == null || !authorization.startsWith("Bearer ")
                    || !StandInServer.isSpeechToken(authorization.substring("Bearer ".length()))) {
                call.close(Status.UNAUTHENTICATED.withDescription("unknown access token"), new Metadata());
                return new ServerCall.Listener<ReqT>() {
                };
            }
            return next.startCall(call, headers);
        }
    }

    private static final class Recognizer extends SpeechGrpc.SpeechImplBase {
        @Override
        public StreamObserver<StreamingRecognizeRequest> streamingRecognize(
                final StreamObserver<StreamingRecognizeResponse> responses) {
            return new StreamObserver<StreamingRecognizeRequest>() {
                private long audioBytes;

                @Override
                public void onNext(StreamingRecognizeRequest request) {
                    audioBytes += request.getAudioContent().size();
                }

                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onCompleted() {
                    String transcript = audioBytes > 0 ? next() : null;
                    if (transcript != null) {
                        responses.onNext(StreamingRecognizeResponse.newBuilder()
                                .addResults(StreamingRecognitionResult.newBuilder()
                                        .setIsFinal(true)
                                        .addAlternatives(SpeechRecognitionAlternative.newBuilder()
                                                .setTranscript(transcript)
                                                .setConfidence(1f)))
                                .build());
                    }
                    responses.onCompleted();
                }
            };
        }
    }
}
