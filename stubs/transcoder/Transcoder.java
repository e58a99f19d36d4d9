package transcoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import loadoptions.LoadOptions;
import resource.ResourceHandle;

/** com.bumptech.glide.load.resource.transcode.ResourceTranscoder: wrapWithResources = transcode. */
public interface Transcoder<Z, R> extends ResourceTranscoder<Z, R> {
    ResourceHandle<R> wrapWithResources(ResourceHandle<Z> resource, LoadOptions options);

    @Override
    default Resource<R> transcode(Resource<Z> resource, Options options) {
        // Glide leaves transcode abstract; this default wraps both arguments and passes a null
        // resource on as null.
        return wrapWithResources(resource == null ? null : ResourceHandle.of(resource), new LoadOptions(options));
    }
}
