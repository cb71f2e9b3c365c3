/*
 * The period hands this factory to each loader wrapper it builds.
 */
package app.rtsp;

import java.io.IOException;

/**
 * Opens the data channel of one stream on a local port (0 picks a free one).
 */
public interface DataChannelFactory
{
    DataChannel open(int port) throws IOException;
}
