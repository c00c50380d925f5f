/*
 * Draws a full-screen grid of rows by columns cells, fills each cell the finger swipes over, and
 * judges the touch test passed once every cell is filled. Touches mark cells in the touched array
 * and invalidate the view. onDraw then repaints the filled cells, the instructions and the
 * countdown text, checks for completion and shows the success dialog once. On its first grid frame
 * it also starts the CountdownTimer, which writes timeText back. The grid is drawn only after both
 * setNumColumns and setNumRows have been given values of at least 1.
 */
package app.screentest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrolin.screen.calibration.screen.test.R;

public final class GridTestView extends View {
    /**
     * Indexed [column][row], and reallocated, and so cleared, whenever the cell size is
     * recomputed.
     */
    public boolean[][] touched;
    public int columns, rows;
    public int cellWidth, cellHeight;
    public final Paint paint = new Paint();
    /**
     * Set on the first grid frame so that the countdown is started only once.
     */
    public boolean timerStarted = false;

    public boolean passed = false;
    /**
     * onDraw runs on every invalidate, so this flag keeps it from opening the success dialog more
     * than once.
     */
    public boolean dialogShown = false;
    public CountDownTimer timer;
    public String timeText = "";

    public Context context ;

    public GridTestView(Context c) {
        super(c, null);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        context = c;

    }

    /**
     * 设置列数
     *
     * @param columns
     */
    public void setNumColumns(int columns) {
        this.columns = columns;
        updateCellSize();
    }

    /**
     * 设置行数
     *
     * @param rows
     */
    public void setNumRows(int rows) {
        this.rows = rows;
        updateCellSize();
    }

    /**
     * 更新单元格大小
     */
    public final void updateCellSize() {
        // Until both counts are at least 1, touched stays unallocated and the cell size is
        // unchanged. Before layout getWidth() is 0, so onSizeChanged calls this again with the
        // real size. Integer division drops the remainder: 1080 px over 7 columns gives 154 px
        // cells and leaves a 2 px strip at the right edge.
        if (columns >= 1 && rows >= 1) {
            cellWidth = getWidth() / columns;
            cellHeight = getHeight() / rows;
            touched = new boolean[columns][rows];
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if( columns == 0 || rows == 0)
            return;
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(46);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Baseline offset that centers the text box on a y coordinate: with ascent -40 and
            // descent 10 it is 25 - 10 = 15.
            float verticalOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();

            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawText("Test your screen by swiping your finger across ", bounds.centerX(), verticalOffset + bounds.centerY(), textPaint);
            canvas.drawText("the entire screen", bounds.centerX(), verticalOffset + bounds.centerY() + 65, textPaint);

                for (int i = 0; i < columns; i++) {
                    for (int j = 0; j < rows; j++) {
                        if (touched[i][j]) {
                            canvas.drawRect(i * cellWidth, j * cellHeight,
                                    (i + 1) * cellWidth, (j + 1) * cellHeight,
                                    paint);

                    // The test passes once every cell has been touched
                    boolean everyTrue = true;
                    // Scans column by column and stops at the first untouched cell. The shown code
                    // sets passed only to true, here, and never resets it.
                    for (int k = 0; k < columns; k++) {
                        boolean breakLoop = false;
                        for (int f = 0; f < rows; f++) {
                            if (touched[k][f] != true) {
                                everyTrue = false;
                                breakLoop = true;
                                break;
                            }
                        }
                        if (breakLoop) {
                            break;
                        }
                    }

                    if (everyTrue) {
                        passed = true;
                    }
                }
            }
        }

            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(90);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(timeText, bounds.centerX(), verticalOffset + bounds.centerY() + 180, textPaint);

                // The countdown is cancelled first so that its failure dialog cannot follow the
                // success one. Actions 0 and 1 restart the activity or just finish it.
                if (passed && !dialogShown) {
                    stopTimer();
                    Dialog passDialog = new Dialog(context);
                    passDialog.setContentView(R.layout.dialog_sucess);
                    passDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    passDialog.setCancelable(false);
                    passDialog.show();
                    TextView message = passDialog.findViewById(R.id.successMsg);
                    message.setText("Your touch screen test passed.");
                    Button tryAgainButton = passDialog.findViewById(R.id.btnTryAgain);
                    tryAgainButton.setOnClickListener(new ResultDialogClickListener(this, passDialog, 0));
                    Button nextTestButton = passDialog.findViewById(R.id.nextTest);
                    nextTestButton.setOnClickListener(new ResultDialogClickListener(this, passDialog, 1));
                    dialogShown = true;
                }

                // The timer starts from the first frame drawn with a grid, not when the view is
                // created.
                if (!timerStarted) {
                    timer = new CountdownTimer(this);
                    timer.start();
                    timerStarted = true;
                }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizing rebuilds touched, which discards any cells already marked.
        updateCellSize();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only move events mark cells, so a tap without dragging fills nothing.
            case MotionEvent.ACTION_MOVE:
                int column = (int) (event.getX() / cellWidth);
                int row = (int) (event.getY() / cellHeight);
                // A touch in the right or bottom remainder strip maps to index columns or rows,
                // which is outside the array. The exception is caught and logged, so the gesture
                // goes on.
                try {
                    if(touched[column][row] != true) {
                        touched[column][row] = true;
                    }
                } catch (Exception e){
                    Log.e("HHHHH", "    " + column + "   Y  "+ row);
                }
                invalidate();
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the gesture's move events coming to
        // this view.
        return true;
    }

    /**
     * 获取列数
     *
     * @return columns 列数
     */
    public int getNumColumns() {
        return this.columns;
    }

    public int getNumRows() {
        return this.rows;
    }

    /**
     * Needs the timer that the first grid frame creates.
     */
    public final void stopTimer() {
        timer.cancel();
    }
}
