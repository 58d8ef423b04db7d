// Stand-in for AndEngine (GLES1 API), which no registry serves: written from this app's calls, draws nothing.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	final List<Music> mMusics = new ArrayList<Music>();
}
