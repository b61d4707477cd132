/*
 * Feeds a grid of images, one adapter per column of a three-column board held by Game. Mode 0
 * reads itemsFirst, mode 1 itemsSecond and any other mode itemsThird, and position i is the row.
 * Count and item lookups use the list passed to the constructor, while getView reads the Game's
 * three lists directly. When the game is both paused and ready, each cell is dimmed and only cells
 * on a matching line are restored to full opacity. A line matches when all three columns share one
 * keyName value across a row or along either diagonal. For example, if itemsFirst[2],
 * itemsSecond[1] and itemsThird[0] are equal, the three columns light rows 2, 1 and 0.
 */
package cynolin.f15.vpn.miguel;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageGridAdapter extends BaseAdapter {
    public final int mode;
    final Game game;
    /**
     * Raw list whose elements are cast to HashMap on access. getView never reads it, so its size
     * sets the number of cells while the Game's lists supply the images.
     */
    ArrayList items;

    public ImageGridAdapter(Game game, ArrayList b, int i) {
        super();
        mode = i;
        this.game = game;
        items = b;
    }

    /**
     * Each branch returns the same element. Mode makes no difference here, nor in getCount,
     * getItem or getItemId. An element that is not a HashMap throws ClassCastException.
     */
    public HashMap getItemMap(int i) {
        switch (mode) {
            case 0:
                return (HashMap)items.get(i);
            case 1:
                return (HashMap)items.get(i);
            default:
                return (HashMap)items.get(i);
        }
    }

    @Override
    public int getCount() {
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public Object getItem(int i) {
        switch (mode) {
            case 0:
                return getItemMap(i);
            case 1:
                return getItemMap(i);
            default:
                return getItemMap(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The position itself is returned as the id, in every mode.
        switch (mode) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return i;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView;
        switch (mode) {
            case 0:
                LayoutInflater layoutInflater = game.getLayoutInflater();
                // A recycled view is reused as it is, and only a null one is inflated. It is
                // inflated with no parent, so no parent layout parameters are applied.
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.grid_item, null);
                }
                imageView = (ImageView)view.findViewById(R.id.grid_item_image);
                // The image URI is optionI followed by the cell's keyName value as text. A missing
                // key makes toString throw NullPointerException.
                imageView.setImageURI(Uri.parse(game.optionI + ((HashMap)game.itemsFirst.get(i)).get(game.keyName).toString()));
                // Alpha is changed only when paused and ready are both true; otherwise this branch
                // is skipped.
                if (game.paused && game.ready) {
                    // Each cell is dimmed first, and each match below can then raise it back. A
                    // cell hit by several matches simply gets 1.0 again. The checks read indexes 0
                    // to 2 of all three lists, so each list needs at least three entries at this
                    // point.
                    imageView.setAlpha(0.2f);
                    // Row checks: row k matches when all three lists hold the same value at index
                    // k, and the cell with i == k lights up. For example, equal values at index 1
                    // in all three lists restore row 1 in every column.
                    if (((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(0)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(0)).get(game.keyName).toString()) && i == 0) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(1)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(1)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(1)).get(game.keyName).toString()) && i == 1) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(2)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(2)).get(game.keyName).toString()) && i == 2) {
                        imageView.setAlpha(1.0f);
                    }
                    // The diagonal from itemsFirst[0] through itemsSecond[1] to itemsThird[2]
                    // lights row 0 in this first column.
                    if (((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(2)).get(game.keyName).toString()) && i == 0) {
                        imageView.setAlpha(1.0f);
                    }
                    // The other diagonal, itemsFirst[2], itemsSecond[1], itemsThird[0], lights row
                    // 2 in this column.
                    if (((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(0)).get(game.keyName).toString()) && i == 2) {
                        imageView.setAlpha(1.0f);
                    }
                }
                return view;
            case 1:
                layoutInflater = game.getLayoutInflater();
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.grid_item, null);
                }
                imageView = (ImageView)view.findViewById(R.id.grid_item_image);
                // Same steps as mode 0, but the images come from itemsSecond.
                imageView.setImageURI(Uri.parse(game.optionI + ((HashMap)game.itemsSecond.get(i)).get(game.keyName).toString()));
                if (game.paused && game.ready) {
                    imageView.setAlpha(0.2f);
                    // The three row checks are the same as in mode 0, because a matching row
                    // lights the same row in every column.
                    if (((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(0)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(0)).get(game.keyName).toString()) && i == 0) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(1)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(1)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(1)).get(game.keyName).toString()) && i == 1) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(2)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(2)).get(game.keyName).toString()) && i == 2) {
                        imageView.setAlpha(1.0f);
                    }
                    // Both diagonals pass through index 1 of itemsSecond, so either match lights
                    // row 1 in this middle column.
                    if (((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(2)).get(game.keyName).toString()) && i == 1) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(0)).get(game.keyName).toString()) && i == 1) {
                        imageView.setAlpha(1.0f);
                    }
                }
                return view;
            default:
                layoutInflater = game.getLayoutInflater();
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.grid_item, null);
                }
                imageView = (ImageView)view.findViewById(R.id.grid_item_image);
                // Mode 2 and any other value take their images from itemsThird.
                imageView.setImageURI(Uri.parse(game.optionI + ((HashMap)game.itemsThird.get(i)).get(game.keyName).toString()));
                if (game.paused && game.ready) {
                    imageView.setAlpha(0.2f);
                    // The row checks repeat those of the other columns unchanged.
                    if (((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(0)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(0)).get(game.keyName).toString()) && i == 0) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(1)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(1)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(1)).get(game.keyName).toString()) && i == 1) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(2)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(2)).get(game.keyName).toString()) && i == 2) {
                        imageView.setAlpha(1.0f);
                    }
                    // Mirrors mode 0: the diagonal starting at itemsFirst[0] ends at row 2 of this
                    // column, and the next check, starting at itemsFirst[2], ends at row 0.
                    if (((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(0)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(2)).get(game.keyName).toString()) && i == 2) {
                        imageView.setAlpha(1.0f);
                    }
                    if (((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsSecond.get(1)).get(game.keyName).toString()) && ((HashMap)game.itemsFirst.get(2)).get(game.keyName).toString().equals(((HashMap)game.itemsThird.get(0)).get(game.keyName).toString()) && i == 0) {
                        imageView.setAlpha(1.0f);
                    }
                }
                return view;
        }
    }
}
