/*
 * Backs a list view with a list of Playlist objects, binding each one to an item_playlist row: the
 * thumbnail goes through the ImageLoader singleton, and the title and video count go into the two
 * TextViews. Rows are recycled through convertView and inflated only when none is passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatro.learnspanishfree.R;

import java.util.ArrayList;

public class PlaylistAdapter extends BaseAdapter {

    ArrayList<Playlist> playlists;
    Context context;

    public PlaylistAdapter(ArrayList<Playlist> playlists, Context context) {
        this.playlists = playlists;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller has to call notifyDataSetChanged for the view to show the
     * new one.
     */
    public void setPlaylists(ArrayList<Playlist> playlists) {
        this.playlists = playlists;
    }

    @Override
    public int getCount() {
        return playlists.size();
    }

    @Override
    public Object getItem(int position) {
        return playlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow the current list and change whenever it is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_playlist, parent, false);
        }
        Playlist playlist = playlists.get(position);
        ImageLoader.getInstance().displayImage(playlist.getThumbnailUrl(), (ImageView) convertView.findViewById(R.id.ivThumbnail));
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(playlist.getTitle());
        ((TextView) convertView.findViewById(R.id.tvVideoCount)).setText(playlist.getVideoCount());
        return convertView;
    }
}
